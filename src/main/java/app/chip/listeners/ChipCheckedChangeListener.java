package app.chip.listeners;

import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

import w6.i_2;

/**
 * Sends each checked change to the chip's t listener first and then to s; s is called even when t
 * is null.
 */
public class ChipCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
   public final Chip chip;

   public ChipCheckedChangeListener(Chip chip) {
      this.chip = chip;
   }

   @Override
   public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
      boolean changed;
      if (this.chip.t != null) {
         i_2.a_2 listener = this.chip.t;
         // t must be a w6.a_2 or this cast throws. In both branches d() runs only when the call
         // returns true.
         w6.a_2 groupListener = (w6.a_2)listener;
         if (isChecked) {
            changed = groupListener.a.a(chip);
            if (changed) {
               groupListener.a.d();
            }
         } else {
            changed = groupListener.a.e(chip, groupListener.a.e);
            if (changed) {
               groupListener.a.d();
            }
         }
      }

      CompoundButton.OnCheckedChangeListener externalListener = this.chip.s;
      if (externalListener != null) {
         externalListener.onCheckedChanged(buttonView, isChecked);
      }

   }
}

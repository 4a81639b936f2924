/*
 * Supplies a Chip's outline to the view system by copying the outline of the chip's drawable,
 * ignoring the view passed in and using the stored chip instead.
 */
package app.chip.listeners;

import android.annotation.TargetApi;
import android.graphics.Outline;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.chip.Chip;

public class ChipOutlineProvider extends ViewOutlineProvider {
   public final Chip chip;

   public ChipOutlineProvider(Chip chip) {
      this.chip = chip;
   }

   @Override
   @TargetApi(21)
   public void getOutline(View view, Outline outline) {
      Drawable chipDrawable = this.chip.getChipDrawable();
      if(chipDrawable != null) {
         chipDrawable.getOutline(outline);
      } else {
         // With no chip drawable the outline is made fully transparent, and an outline with alpha
         // 0 casts no shadow.
         outline.setAlpha(0.0F);
      }
   }
}

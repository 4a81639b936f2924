package app.player.ui;

import android.view.View;

import com.cyvavex.radiomarocpro.AudioPlayer;

import eventloop.y_2;

import n2.p0_2;

/**
 * u, J(false) and t run in that order on player.player, which is read again before each call;
 * finish comes only after all three.
 */
public final class PlayerStopClickListener implements View.OnClickListener {
    public final AudioPlayer player;

    public PlayerStopClickListener(AudioPlayer player) {
        this.player = player;
    }

    @Override
    public final void onClick(View view) {
        int i = AudioPlayer.DEFAULT_INDEX;
        y_2.j(player, "this$0");
        n2.q_2 mediaPlayer = player.player;
        y_2.g(mediaPlayer);
        ((n2.e_2)mediaPlayer).u();
        n2.q_2 mediaPlayer2 = player.player;
        y_2.g(mediaPlayer2);
        ((p0_2)mediaPlayer2).J(false);
        n2.q_2 mediaPlayer3 = player.player;
        y_2.g(mediaPlayer3);
        ((n2.e_2)mediaPlayer3).t();
        player.finish();
    }
}

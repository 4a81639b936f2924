package app.player.ui;

import android.view.View;

import com.cyvavex.radiomarocpro.AudioPlayer;
import com.google.android.exoplayer2.ExoPlayer;

import eventloop.y_2;

/**
 * pause, setPlayWhenReady(false) and stop run in that order on player.player, which is read again before each call;
 * finish comes only after all three.
 */
public final class PlayerStopClickListener implements View.OnClickListener {
    public final AudioPlayer player;

    public PlayerStopClickListener(AudioPlayer player) {
        this.player = player;
    }

    @Override
    public final void onClick(View view) {
        y_2.j(player, "this$0");
        ExoPlayer mediaPlayer = player.player;
        y_2.g(mediaPlayer);
        mediaPlayer.pause();
        ExoPlayer mediaPlayer2 = player.player;
        y_2.g(mediaPlayer2);
        mediaPlayer2.setPlayWhenReady(false);
        ExoPlayer mediaPlayer3 = player.player;
        y_2.g(mediaPlayer3);
        mediaPlayer3.stop();
        player.finish();
    }
}

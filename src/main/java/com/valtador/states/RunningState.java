/*
 * On activation it checks whether the fallen stick's tip lands on ground2 and sends the player
 * either to safety or to the fall. For example, a stick at x 66 with height 150 has its tip at
 * 216; with ground2 at 200 and width 50, 216 lies in (200, 250), so the player walks to 5 units
 * short of ground2's right edge and the platforms switch. Otherwise the player walks to the tip
 * and FallingState follows.
 */
package com.valtador.states;

import com.badlogic.gdx.utils.Align;
import com.valtador.State;
import com.valtador.actors.GroundActor;
import com.valtador.actors.SpineActor;
import com.valtador.screens.GamePlayScreen;

public class RunningState implements State {
    GroundActor ground2;
    GamePlayScreen screen;
    SpineActor player;

    public RunningState(GamePlayScreen screen) {
        this.screen = screen;
        player = screen.getPlayerActor();
    }

    @Override
    public void touchUp() {

    }

    @Override
    public void touchDown() {
        // A tap flips the player only past x 60 and while the player lies fully before ground2,
        // that is, over the gap.
        if (player.getX() > 60 && player.getX(Align.right) < ground2.getX() &&
                player.getX() < ground2.getX(Align.right))
            player.flip();

    }

    @Override
    public void onStateActivated() {
        ground2 = screen.getGround2();

        // After the stick falls, its X plus its height gives the X of its tip.
        final float stickTipX = screen.getStickActor().getHeight() + screen.getStickActor().getX();

        if (stickTipX > ground2.getX() && stickTipX < ground2.getX(Align.right)) {
            player.goNext(ground2.getX(Align.right) - 5 - player.getWidth(), new Runnable() {
                @Override
                public void run() {
                    player.stayStill();
                    screen.setState(screen.getSwitchPlatformsState());
                }
            });
        } else {
            player.goNext(stickTipX, new Runnable() {
                @Override
                public void run() {
                    screen.setState(screen.getFallingState());
                }
            });
        }
    }

}

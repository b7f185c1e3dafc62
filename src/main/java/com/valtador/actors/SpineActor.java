/*
 * Animated hero drawn from a Spine skeleton that is read from a JSON file using the atlas. Each
 * act call first runs scene2d actions, then checks the wall and the coin, then copies the actor's
 * position and rotation onto the skeleton and advances its animation. Collisions are checked only
 * while flipped. Touching ground2 starts a fall, and when the fall ends the state machine switches
 * to the game over state. setGround2 must be called before the actor is flipped, and setCoin
 * before a coin can be collected.
 */
package com.valtador.actors;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Align;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.AnimationStateData;
import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.SkeletonData;
import com.esotericsoftware.spine.SkeletonJson;
import com.esotericsoftware.spine.SkeletonRenderer;
import com.valtador.screens.StateMachine;

public class SpineActor extends Actor {
    Skeleton skeleton;
    SkeletonRenderer skeletonRenderer;
    AnimationState state;

    Coin mCoin;

    private boolean dying = false;
    private int speed = 250;

    private boolean flipped = false;

    private StateMachine stateMachine;

    private GroundActor ground2;

    public SpineActor(TextureAtlas atlas, StateMachine stateMachine) {
        this.stateMachine = stateMachine;
        loadSkeleton(atlas);
        setSize(16, 16);
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);
        skeletonRenderer.draw(batch, skeleton);
    }

    @Override
    public void act(float delta) {
        super.act(delta);

        toFront();

        checkWallCollision();

        checkCoinCollection();


        // The skeleton follows the actor after actions have moved it, so the drawn pose matches
        // this frame's position and rotation.
        skeleton.setPosition(getX(), getY());
        skeleton.getRootBone().setRotation(getRotation());
        state.update(delta);
        state.apply(skeleton);
        skeleton.updateWorldTransform();
    }

    private void checkCoinCollection() {
        if (mCoin == null) {
            return;
        }

        if (!flipped) {
            return;
        }

        // The coin counts only while the actor's left x lies inside the coin's span; a coin at x
        // 300 covers 300 to 324.
        if (getX() >= mCoin.getX() && getX() <= mCoin.getX(Align.right)) {
            mCoin.collected();
            // Forgetting the coin keeps it from being counted again on the next frames.
            mCoin = null;
            stateMachine.onCoinCollected();
        }
    }

    private void checkWallCollision() {
        // The dying check stops a second fall from starting on later frames while the actor is
        // already falling.
        if (!flipped || dying) {
            return;
        }

        // A hit occurs when the actor's right edge lies inside ground2; an actor 16 wide at x 390
        // has its right edge at 406, which hits ground2 spanning 400 to 500.
        if (getX(Align.right) >= ground2.getX() && getX(Align.right) <= ground2.getX(Align.right)) {
            fall(new Runnable() {
                @Override
                public void run() {
                    System.out.println("!!!SpineActor.checkWallCollision().new Runnable() {...}.run()");
                    stateMachine.setState(stateMachine.getGameOverState());
                }
            });
        }
    }



    private void loadSkeleton(TextureAtlas atlas) {
        skeletonRenderer = new SkeletonRenderer();
        SkeletonJson skeletonJson = new SkeletonJson(atlas);
        skeletonJson.setScale(0.25f);
        SkeletonData skeletonData = skeletonJson.readSkeletonData(Gdx.files.internal("data/skeleton.json"));
        skeleton = new Skeleton(skeletonData);
        AnimationStateData stateData = new AnimationStateData(skeletonData);
        state = new AnimationState(stateData);
        state.setTimeScale(1);
    }

    public void animateGrow() {
        // Track 0 holds one animation at a time, so each of these setters replaces whatever is
        // playing; the boolean decides whether it loops.
        state.setAnimation(0, "grow_stick", true);
    }

    public void stayStill() {
        state.setAnimation(0, "still", false);
    }

    public void animateKick() {
        state.setAnimation(0, "kick", false);
    }

    public void animateRun() {
        state.setAnimation(0, "run", true);
    }

    public void animateFall() {
        state.setAnimation(0, "fall", false);
    }

    public void flip() {
        flipped = !flipped;
        // The flipped flag turns the skeleton upside down and also switches collision checks on or
        // off.
        skeleton.setFlipY(flipped);
    }

    public void fall(Runnable onFallCompleted) {
        // Clearing actions drops any pending goNext run, so its onArrived callback never fires.
        clearActions();
        animateFall();
        // Drops 256 pixels over half a second, speeding up as it goes, then runs the callback.
        addAction(Actions.sequence(Actions.moveBy(0,-256,0.5f,Interpolation.pow2In),Actions.run(onFallCompleted)));
        dying = true;
    }

    public void goNext(float targetX, Runnable onArrived) {
        animateRun();
        // The duration is computed from the target x directly; 500 gives 2 seconds at speed 250,
        // then a 0.1 second pause before onArrived runs.
        addAction(Actions.sequence(Actions.moveTo(targetX,getY(),targetX/speed),Actions.delay(.1f),Actions.run(onArrived)));
    }

    public void setCoin(Coin coin) {
        this.mCoin = coin;
    }

    public void setGround2(GroundActor ground2) {
        this.ground2 = ground2;
    }
}

/*
 * Stand-in for the Google Play Games leaderboard, the online service that IGoogleServices talks
 * to in the phone build. It keeps the best score submitted and prints each submission.
 */
package com.valtador;

public class LeaderboardStandIn implements IGoogleServices {
    private int best = 0;

    @Override
    public void update(int newScore) {
        best = Math.max(best, newScore);
        System.out.println("Leaderboard: score " + newScore + ", best " + best);
    }
}

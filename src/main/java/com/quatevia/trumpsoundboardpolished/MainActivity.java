/*
 * Plays short audio clips on demand, one handler per clip. Each handler shows a caption and
 * sometimes an ad. onCreate sets up the caption view and one MediaPlayer per raw resource. Every
 * handler starts its own player, writes its caption to that view and calls start_ad, which draws a
 * random number to decide whether to load and show an interstitial. The players are shared state
 * for the activity's whole life: created in onCreate, started by handlers and released in
 * onDestroy, so the handlers only work between those two calls.
 */
package com.quatevia.trumpsoundboardpolished;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.avocarrot.androidsdk.AvocarrotInterstitial;
import com.avocarrot.androidsdk.AvocarrotUser;

public class MainActivity extends AppCompatActivity {

    /**
     * Caption view found in onCreate and null before it runs. Every handler overwrites its text,
     * so it only ever shows the caption of the most recently tapped clip.
     */
    TextView outputBottom;

    /**
     * One MediaPlayer per clip, 39 in all, created once in onCreate, reused on every tap and
     * released in onDestroy.
     * Several share a name with a handler method; Java keeps fields and methods apart, so a bare
     * name without parentheses always means the player field.
     */
    MediaPlayer the_big_lie, her_stupidity, no_bush, low_energy, holdit, coats, wall, stupid_people, sitdown, rich, noaction
            , losers, hardtime, english, captured, big_league, blast_it, bomb, bored_winning, bullshit, china, try_getting_it_out,
            truth, suffer, win, dont_care, mexicans, nasty_guy, officially_running, oyaye, love_saudis, sue_her, tell_it,
            american_dream_dead, too_much_talk, trump_towers, pussy, bye_bye, stupid_leaders;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before findViewById, because the lookup searches the
        // current layout; looking up the view any earlier would find nothing.
        setContentView(R.layout.content_main);

        outputBottom = findViewById(R.id.output);

        // Field names and resource names don't always match: her_stupidity loads R.raw.stupidity
        // and no_bush loads R.raw.nobush. Adding a clip means keeping four places in step: its
        // field, this create call, a handler, and an entry in onDestroy's array.
        the_big_lie = MediaPlayer.create(this, R.raw.the_big_lie);
        her_stupidity = MediaPlayer.create(this, R.raw.stupidity);
        no_bush = MediaPlayer.create(this, R.raw.nobush);
        low_energy = MediaPlayer.create(this, R.raw.lowenergy);
        holdit = MediaPlayer.create(this, R.raw.holdit);
        coats = MediaPlayer.create(this, R.raw.coats);
        wall = MediaPlayer.create(this, R.raw.wall);
        stupid_people = MediaPlayer.create(this, R.raw.stupidpeople);
        sitdown = MediaPlayer.create(this, R.raw.sitdown);
        rich = MediaPlayer.create(this, R.raw.rich);
        noaction = MediaPlayer.create(this, R.raw.noaction);
        losers = MediaPlayer.create(this, R.raw.losers);
        hardtime = MediaPlayer.create(this, R.raw.hardtime);
        english = MediaPlayer.create(this, R.raw.english);
        captured = MediaPlayer.create(this, R.raw.captured);
        big_league = MediaPlayer.create(this, R.raw.bigleague);
        blast_it = MediaPlayer.create(this, R.raw.blast_it);
        bomb = MediaPlayer.create(this, R.raw.bomb);
        bored_winning = MediaPlayer.create(this, R.raw.bored_winning);
        bullshit = MediaPlayer.create(this, R.raw.bullshit);
        china = MediaPlayer.create(this, R.raw.china);
        try_getting_it_out = MediaPlayer.create(this, R.raw.try_getting_it_out);
        truth = MediaPlayer.create(this, R.raw.truth);
        suffer = MediaPlayer.create(this, R.raw.suffer);
        win = MediaPlayer.create(this, R.raw.win);
        dont_care = MediaPlayer.create(this, R.raw.dont_care);
        mexicans = MediaPlayer.create(this, R.raw.mexicans);
        nasty_guy = MediaPlayer.create(this, R.raw.nasty_guy);
        officially_running = MediaPlayer.create(this, R.raw.officially_running);
        oyaye = MediaPlayer.create(this, R.raw.oyaye);
        love_saudis = MediaPlayer.create(this, R.raw.love_saudis);
        sue_her = MediaPlayer.create(this, R.raw.sue_her);
        tell_it = MediaPlayer.create(this, R.raw.tell_it);
        american_dream_dead = MediaPlayer.create(this, R.raw.american_dream_dead);
        too_much_talk = MediaPlayer.create(this, R.raw.too_much_talk);
        trump_towers = MediaPlayer.create(this, R.raw.trump_towers);
        pussy = MediaPlayer.create(this, R.raw.pussy);
        bye_bye = MediaPlayer.create(this, R.raw.bye_bye);
        stupid_leaders = MediaPlayer.create(this, R.raw.stupid_leaders);

        // Fixed targeting values given to the ad SDK as literals, not read from the user. They are
        // set once per activity creation, before any handler can call start_ad.
        AvocarrotUser.setAge(25);
        AvocarrotUser.setGender(AvocarrotUser.Gender.MALE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each player holds native audio resources until it is released.
        for (MediaPlayer player : new MediaPlayer[]{the_big_lie, her_stupidity, no_bush, low_energy, holdit, coats, wall,
                stupid_people, sitdown, rich, noaction, losers, hardtime, english, captured, big_league, blast_it, bomb,
                bored_winning, bullshit, china, try_getting_it_out, truth, suffer, win, dont_care, mexicans, nasty_guy,
                officially_running, oyaye, love_saudis, sue_her, tell_it, american_dream_dead, too_much_talk,
                trump_towers, pussy, bye_bye, stupid_leaders}) {
            // A field left out of this array is never released. After release a player cannot be
            // started again, which matches the activity ending here.
            player.release();
        }
    }

    // Shows an interstitial ad on roughly 3 out of 11 calls
    public void start_ad(){
        // Math.random() returns a value in [0, 1), so rand is 0 through 10. For example, 0.25 × 11
        // = 2.75 truncates to 2, which shows an ad, while 0.3 × 11 = 3.3 truncates to 3, which
        // does not.
        int rand = (int)(Math.random() * 11);
        if(rand <= 2){
            // A new interstitial is built on each winning draw and not stored in a field, so no ad
            // state outlives this call and nothing else in the class refers to it.
            AvocarrotInterstitial avocarrotInterstitial = new AvocarrotInterstitial(this, "YOUR_AVOCARROT_APP_ID", "YOUR_AVOCARROT_PLACEMENT_KEY");
            avocarrotInterstitial.setSandbox(false);
            avocarrotInterstitial.setLogger(true, "ALL");
            avocarrotInterstitial.loadAndShowAd();
        }
    }

    /**
     * Every handler below follows this pattern: start the clip's own player, put its caption in
     * outputBottom, then maybe show an ad. Because each clip has a separate player, two different
     * clips can overlap. Tapping a clip that has finished plays it again from the start, while
     * tapping one that is still playing has no effect on it.
     */
    public void play_pussy(View v){
        pussy.start();
        outputBottom.setText("Pussy");
        start_ad();
    }

    public void play_bye_bye(View v){
        bye_bye.start();
        outputBottom.setText("Bye bye");
        start_ad();
    }

    /**
     * No handler reads its View argument. The parameter only gives the method the single-View
     * signature used for click callbacks.
     */
    public void stupid_leaders(View v){
        stupid_leaders.start();
        outputBottom.setText("Stupid leaders");
        start_ad();
    }

    public void play_trump_towers(View v){
        trump_towers.start();
        outputBottom.setText("Trump Towers");
        start_ad();
    }

    public void play_too_much_talk(View v){
        too_much_talk.start();
        outputBottom.setText("Too much talk");
        start_ad();
    }

    public void play_tell_it(View v){
        tell_it.start();
        outputBottom.setText("Tell it");
        start_ad();
    }

    /**
     * Handler and player share the name sue_her. The call with no parentheses, sue_her.start(), is
     * the field's MediaPlayer method, not this method calling itself.
     */
    public void sue_her(View v){
        sue_her.start();
        outputBottom.setText("Sue her");
        start_ad();
    }

    public void play_love_saudis(View v){
        love_saudis.start();
        outputBottom.setText("Love the Saudis");
        start_ad();
    }

    public void oyaye(View v){
        oyaye.start();
        outputBottom.setText("Oyaye");
        start_ad();
    }

    /**
     * The handler name differs from the field it starts, officially_running, so search by the
     * field name when tracing which player a handler uses.
     */
    public void play_officialy_running(View v){
        officially_running.start();
        outputBottom.setText("I am officially running for president");
        start_ad();
    }

    public void play_nasty_guy(View v){
        nasty_guy.start();
        outputBottom.setText("Nasty guy");
        start_ad();
    }

    public void play_mexicans(View v){
        mexicans.start();
        outputBottom.setText("Mexicans");
        start_ad();
    }

    public void play_dont_care(View v){
        dont_care.start();
        outputBottom.setText("Don't care");
        start_ad();
    }

    public void play_win(View v){
        win.start();
        outputBottom.setText("Win");
        start_ad();
    }

    public void play_suffer(View v){
        suffer.start();
        outputBottom.setText("Suffer");
        start_ad();
    }

    public void play_truth(View v){
        truth.start();
        outputBottom.setText("Truth");
        start_ad();
    }

    public void play_try_getting_it_out(View v){
        try_getting_it_out.start();
        outputBottom.setText("Try getting it out");
        start_ad();
    }

    public void play_china(View v){
        china.start();
        outputBottom.setText("China");
        start_ad();
    }

    public void play_bullshit(View v){
        bullshit.start();
        outputBottom.setText("Bullshit");
        start_ad();
    }

    /**
     * Starts american_dream_dead, whose name lacks the "is" that the handler name has.
     */
    public void play_american_dream_is_dead(View v){
        american_dream_dead.start();
        outputBottom.setText("The American Dream Is Dead");
        start_ad();
    }

    public void play_big_league(View v){
        big_league.start();
        outputBottom.setText("Big league");
        start_ad();
    }

    public void play_blast_it(View v){
        blast_it.start();
        outputBottom.setText("Blast it");
        start_ad();
    }

    /**
     * This player was created from R.raw.bomb in onCreate. The method and the field both named
     * bomb stay distinct because one is called with parentheses and the other is not.
     */
    public void bomb(View v){
        bomb.start();
        outputBottom.setText("Bomb");
        start_ad();
    }

    public void bored_winning(View v){
        bored_winning.start();
        outputBottom.setText("Bored with winning");
        start_ad();
    }

    /**
     * Captions range from a single word to whole sentences. setText runs right after start(), so
     * the text appears while the clip begins playing.
     */
    public void play_the_big_lie(View v){
        the_big_lie.start();
        outputBottom.setText("The big lie, Obamacare. Five Billion we spent on a website. I hire people, they do a website. It costs me three dollars.");
        start_ad();
    }

    public void play_her_stupidity(View v){
        her_stupidity.start();
        outputBottom.setText("She's killed hundreds of thousands of people with her stupidity");
        start_ad();
    }

    public void play_no_bush(View v){
        no_bush.start();
        outputBottom.setText("The last thing this country needs is another bush. We had it with the bushes");
        start_ad();
    }

    /**
     * Handler and field are both named low_energy, the same pattern as bomb and sue_her.
     */
    public void low_energy(View v){
        low_energy.start();
        outputBottom.setText("Low energy - I said she's a low energy individual. We do not in this country low energy");
        start_ad();
    }

    public void wall(View v){
        wall.start();
        outputBottom.setText("I will build a great great wall");
        start_ad();
    }

    public void stupid_people(View v){
        stupid_people.start();
        outputBottom.setText("We have very stupid people, in our country, negotiating for us");
        start_ad();
    }

    public void sitdown(View v){
        sitdown.start();
        outputBottom.setText("Sit Down");
        start_ad();
    }

    public void rich(View v){
        rich.start();
        outputBottom.setText("I'm really rich");
        start_ad();
    }

    public void coats(View v){
        coats.start();
        outputBottom.setText("Confiscate their coats");
        start_ad();
    }

    /**
     * Starts holdit, which has no underscore, unlike the method name hold_it.
     */
    public void hold_it(View v){
        holdit.start();
        outputBottom.setText("Wait a minute, hold it you dummies");
        start_ad();
    }

    public void losers(View v){
        losers.start();
        outputBottom.setText("Losers");
        start_ad();
    }

    public void hardtime(View v){
        hardtime.start();
        outputBottom.setText("You're having a hard time tonight");
        start_ad();
    }

    public void english(View v){
        english.start();
        outputBottom.setText("English");
        start_ad();
    }

    public void captured(View v){
        captured.start();
        outputBottom.setText("Captured");
        start_ad();
    }

    /**
     * Starts noaction, which has no underscore, unlike the method name no_action. Like every
     * handler, it ends with start_ad, so roughly the same odds of an ad apply on each tap.
     */
    public void no_action(View v){
        noaction.start();
        outputBottom.setText("No action politicians");
        start_ad();
    }
}

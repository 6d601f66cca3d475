/*
 * Robolectric tests that drive the quiz the way Android does: from the package's launch intent
 * into part, then into quizpage and resultpage through the intents each activity records. They
 * check each screen through its views, toasts, drawables and started intents. Score and position
 * live in static quizpage fields that outlast an activity and a test, so setUp resets the
 * position, and the part1 click resets the score.
 */
package com.teltanor.hindivyakrangkquiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import com.google.android.gms.ads.InterstitialAd;

/** Each job of the app, started from its launcher as Android starts it. */
@RunWith(RobolectricTestRunner.class)
public class QuizTest {
	
	@Before
	public void setUp() {
		// Gives every MediaPlayer data source empty media info, so an activity that sets a source
		// does not make the shadow throw for an unknown one.
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo());
		// The position is static and outlives a test; only back resets it in the app.
		quizpage.CurrentQuestion = 0;
		// The counter starts at 1, which is why a fresh screen reads "1/10".
		quizpage.questioncounter = 1;
	}
	
	/** Opens the launcher activity and taps its one part. */
	private quizpage start() {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.teltanor.hindivyakrangkquiz");
		// Proves the manifest makes part the launcher.
		assertEquals(part.class.getName(), launch.getComponent().getClassName());
		part p = Robolectric.buildActivity(part.class, launch).setup().get();
		// The click runs part1, which zeroes the score; Robolectric only records the started
		// intent, so quizpage is built from it.
		p.findViewById(R.id.part1).performClick();
		return Robolectric.buildActivity(quizpage.class, next(p, quizpage.class)).setup().get();
	}
	
	/** The intent that activity started last, which must open the given screen. */
	private Intent next(android.app.Activity from, Class<?> to) {
		// Each call takes the next recorded intent, so repeated calls see successive starts; if
		// nothing was started, the lookup fails with a null intent.
		Intent started = shadowOf(from).getNextStartedActivity();
		assertEquals(to.getName(), started.getComponent().getClassName());
		return started;
	}
	
	/** The option button holding the current answer, or the first one that does not. */
	private Button option(quizpage q, boolean right) {
		for (int id : new int[] {R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4}) {
			Button b = q.findViewById(id);
			// With right true this matches the answer's button; with false it takes the first
			// mismatch, e.g. btn1 when btn3 holds the answer.
			if (b.getText().toString().equals(q.Answer[quizpage.CurrentQuestion]) == right) {
				return b;
			}
		}
		// Reached only if no button fits, for example when no option shows the answer.
		throw new AssertionError();
	}
	
	/** Taps the button with that word on it, as bound by the layout. */
	private void tap(quizpage q, String word) {
		ArrayList<View> found = new ArrayList<>();
		// Text matching ignores case and also finds views whose text contains the word, so the
		// first view found is tapped.
		q.getWindow().getDecorView().findViewsWithText(found, word, View.FIND_VIEWS_WITH_TEXT);
		found.get(0).performClick();
	}
	
	private int background(Button b) {
		// The drawable's source resource, compared with R.drawable ids.
		return shadowOf(b.getBackground()).getCreatedFromResId();
	}
	
	private String text(android.app.Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}
	
	/** Answers every question, the first `wrong` of them wrongly, and stays on the last. */
	private void answerAll(quizpage q, int wrong) {
		// With wrong 3 and Lastquestion 9, questions 0 to 2 go wrong and 3 to 9 right, giving 7
		// and 3. No Next is tapped on the last question, so the caller's own tap finishes.
		for (int i = 0; i <= quizpage.Lastquestion; i++) {
			option(q, i >= wrong).performClick();
			if (i < quizpage.Lastquestion) {
				tap(q, "Next");
			}
		}
	}
	
	@Test
	public void startOpensTheFirstQuestionWithNoScore() {
		// Stale values, so the test shows that starting clears them.
		quizpage.correctanswer = 4;
		quizpage.wronganswer = 2;
		quizpage.firstclick = 1;
		quizpage q = start();
		String[] options = q.getResources().getStringArray(R.array.optiond);
		assertEquals(q.getResources().getStringArray(R.array.question)[0], text(q, R.id.question));
		assertEquals(options[0], text(q, R.id.btn4));
		assertEquals("1/10", text(q, R.id.questioncount));
		// The last index is taken from the length of the optiond array.
		assertEquals(options.length - 1, quizpage.Lastquestion);
		assertEquals(0, quizpage.correctanswer + quizpage.wronganswer + quizpage.firstclick);
	}
	
	@Test
	public void rightAnswerIsMarkedAndCounted() {
		quizpage q = start();
		Button right = option(q, true);
		right.performClick();
		assertEquals(R.drawable.correctans, background(right));
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Correct"));
		assertEquals(1, quizpage.correctanswer);
	}
	
	@Test
	public void wrongAnswerMarksBothAndASecondTapCountsNothing() {
		quizpage q = start();
		Button wrong = option(q, false);
		Button right = option(q, true);
		wrong.performClick();
		assertEquals(R.drawable.wrongans, background(wrong));
		assertEquals(R.drawable.correctans, background(right));
		assertEquals("Incorrect Ans...!!!", ShadowToast.getTextOfLatestToast());
		// After a wrong answer, tapping the right one changes neither count.
		right.performClick();
		assertEquals(0, quizpage.correctanswer);
		assertEquals(1, quizpage.wronganswer);
	}
	
	@Test
	public void nextWantsAnAnswerThenShowsTheNextQuestion() {
		quizpage q = start();
		tap(q, "Next");
		// Next without an answer only toasts; the count stays at 1/10.
		assertEquals("Choose Your Answer", ShadowToast.getTextOfLatestToast());
		assertEquals("1/10", text(q, R.id.questioncount));
		Button right = option(q, true);
		right.performClick();
		tap(q, "Next");
		assertEquals(q.Question[1], text(q, R.id.question));
		assertEquals(q.OptionA[1], text(q, R.id.btn1));
		assertEquals("2/10", text(q, R.id.questioncount));
		// Moving on restores the marked button's plain background.
		assertEquals(R.drawable.optionbutton, background(right));
	}
	
	@Test
	public void finishWithoutAdShowsTheCountsAndANewAttemptStartsFromNought() {
		quizpage q = start();
		answerAll(q, 3);
		tap(q, "Next");
		resultpage r = Robolectric.buildActivity(resultpage.class, next(q, resultpage.class)).setup().get();
		assertTrue(text(r, R.id.correct).endsWith(" 7"));
		assertTrue(text(r, R.id.wrong).endsWith(" 3"));
		// The first finishing tap goes straight to results and leaves the ad loaded.
		assertTrue(q.mInterstitialAd.isLoaded());
		q.onBackPressed();
		// Back from the last question opens part; a new part1 click zeroes both counts.
		part p = Robolectric.buildActivity(part.class, next(q, part.class)).setup().get();
		p.findViewById(R.id.part1).performClick();
		assertEquals(0, quizpage.correctanswer + quizpage.wronganswer);
	}
	
	@Test
	public void finishWithALoadedAdOpensTheResultWhenItCloses() {
		quizpage q = start();
		answerAll(q, 0);
		tap(q, "Next");
		next(q, resultpage.class);
		InterstitialAd ad = q.mInterstitialAd;
		// With a loaded ad, finishing shows it; the InterstitialAd here closes at once, and that
		// close opens results and replaces the ad object.
		tap(q, "Next");
		assertFalse(ad.isLoaded());
		next(q, resultpage.class);
		assertNotSame(ad, q.mInterstitialAd);
	}
	
	@Test
	public void shareOffersTheQuestionToAnyApp() {
		quizpage q = start();
		tap(q, "Share");
		Intent chooser = shadowOf(q).getNextStartedActivity();
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("text/plain", send.getType());
		String shared = send.getStringExtra(Intent.EXTRA_TEXT);
		assertTrue(shared.contains(text(q, R.id.question)));
		// Each option carries a digit and the combining keycap mark U+20E3.
		assertTrue(shared.contains("4\u20E3 " + text(q, R.id.btn4)));
		assertTrue(shared.endsWith(q.getString(R.string.weblink)));
	}
	
	@Test
	public void whatsappSendsTheQuestionOrToastsWhenAbsent() {
		quizpage q = start();
		tap(q, "WhatsApp");
		Intent sent = shadowOf(q).getNextStartedActivity();
		assertEquals("com.whatsapp", sent.getPackage());
		assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT).contains("1\u20E3 " + text(q, R.id.btn1)));
		// From here, an intent that no installed app can handle throws, so the second tap takes
		// the path for a missing app.
		shadowOf(q.getApplication()).checkActivities(true);
		tap(q, "WhatsApp");
		assertEquals("Whatsapp have not been installed.", ShadowToast.getTextOfLatestToast());
		assertFalse(q.isFinishing());
	}
	
	@Test
	public void backResetsThePositionAndOpensTheParts() {
		quizpage q = start();
		option(q, true).performClick();
		tap(q, "Next");
		q.onBackPressed();
		next(q, part.class);
		assertTrue(q.isFinishing());
		assertEquals(0, quizpage.CurrentQuestion);
		assertEquals(1, quizpage.questioncounter);
	}
}

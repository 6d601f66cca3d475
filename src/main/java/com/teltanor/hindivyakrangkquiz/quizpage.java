/*
 * Runs a four-choice quiz screen. onCreate loads parallel string arrays from resources and shows
 * the entry at CurrentQuestion. Each option handler compares the button texts with the stored
 * answer, colors the right and tapped buttons, and scores only the first tap. Before the last
 * question, next advances only after a tap; at the last question it goes to resultpage, through an
 * interstitial ad when one has loaded. Position, score and the one-tap flag live in static fields,
 * so every instance shares them and they outlive this activity. The question and options can also
 * be sent as plain text to WhatsApp or to any share target.
 */
package com.teltanor.hindivyakrangkquiz;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class quizpage extends AppCompatActivity {
	/**
	 * Loaded once in onCreate and reused by next, which gives anim1 to btn1 and btn3 and anim2 to
	 * btn2 and btn4.
	 */
	Animation anim1,anim2;
	Button btn1,btn2,btn3,btn4;
	TextView question;
	// Questions which get changed when user presses a button.
	String Question[];
	// Options which get changed when user presses a button.
	String OptionA[];
	String OptionB[];
	String OptionC[];
	String OptionD[];
	/**
	 * Holds answer text, not an option index. The handlers find the right button by comparing each
	 * button's text with this entry, so it must equal one option string exactly.
	 */
	String Answer[];
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.quizpage);
		btn1 = findViewById(R.id.btn1);
		btn2 = findViewById(R.id.btn2);
		btn3 = findViewById(R.id.btn3);
		btn4 = findViewById(R.id.btn4);
		question = findViewById(R.id.question);
		// share and whatsapp read the same question view.
		tvquestion = question;
		anim1 = AnimationUtils.loadAnimation(this, R.anim.left_in);
		anim2 = AnimationUtils.loadAnimation(this, R.anim.right_in);
		// The one part that ships: item i of each array belongs to question i.
		Question = getResources().getStringArray(R.array.question);
		OptionA = getResources().getStringArray(R.array.optiona);
		OptionB = getResources().getStringArray(R.array.optionb);
		OptionC = getResources().getStringArray(R.array.optionc);
		OptionD = getResources().getStringArray(R.array.optiond);
		Answer = getResources().getStringArray(R.array.answer);
		// With ten questions Lastquestion is 9, and next stops advancing once CurrentQuestion
		// reaches it.
		Lastquestion = Question.length - 1;
		// Shows the question at CurrentQuestion, as next() does after each step.
		TextView displyTextView = findViewById(R.id.questioncount);
		// questioncounter starts at 1 and moves together with CurrentQuestion, so it reads as
		// index + 1. The total shown is the literal 10.
		displyTextView.setText(questioncounter + "/" + 10);
		// CurrentQuestion is static, so a recreated activity reopens at the stored question unless
		// onBackPressed has reset it.
		question.setText(Question[CurrentQuestion]);
		btn1.setText(OptionA[CurrentQuestion]);
		btn2.setText(OptionB[CurrentQuestion]);
		btn3.setText(OptionC[CurrentQuestion]);
		btn4.setText(OptionD[CurrentQuestion]);
	}
	
	/**
	 * Sends the same numbered text as share, with a label line before the question, only to the
	 * WhatsApp package.
	 */
	public void whatsapp(View v) {
		Intent whatsappIntent = new Intent(Intent.ACTION_SEND);
		whatsappIntent.setType("text/plain");
		// setPackage skips the chooser. If that package is absent, startActivity throws
		// ActivityNotFoundException, which the catch turns into a toast.
		whatsappIntent.setPackage("com.whatsapp");
		String link=getString(R.string.weblink);
		whatsappIntent.putExtra(Intent.EXTRA_TEXT,
				"\n" + "उत्तर :- " +
						tvquestion.getText() + "\n"
						+ "1\u20E3 " + btn1.getText() + "\n"
						+ "2\u20E3 " + btn2.getText() + "\n"
						+ "3\u20E3 " + btn3.getText() + "\n"
						+ "4\u20E3 " + btn4.getText() + "\n" + link);
		try {
			startActivity(whatsappIntent);
		} catch (ActivityNotFoundException ex) {
			Toast.makeText(getApplicationContext(), "Whatsapp have not been installed.", Toast.LENGTH_SHORT).show();
		}
	}
	
	/**
	 * Handles a tap on btn1. The branch depends on which button holds the answer text, not on
	 * which was tapped. If btn1 holds it, btn1 turns correctans; otherwise btn1 turns wrongans and
	 * the answer's button turns correctans. Only the first tap on a question changes correctanswer
	 * or wronganswer. Later taps still replay the sound, toast and coloring.
	 */
	public void optiona(View v) {
		// Answer for the current question.
		String ans = Answer[CurrentQuestion];
		// If no button text equals ans, no branch runs, firstclick stays 0, and next keeps asking
		// for an answer.
		if (btn1.getText().toString().equals(ans)) {
			//it is right answer or not
			// if clicked on right answer then it increases the correctanswer by 1.
			// to ensure that only one option can be clicked.
			if (firstclick == 0) {
				firstclick = 1;
				correctanswer++;
			}
			MediaPlayer mp = MediaPlayer.create(getApplicationContext(),
					R.raw.correct);
			mp.start();
			// Each tap creates a new player. The completion listener releases it once the sound
			// ends, because the local reference is dropped when the method returns.
			mp.setOnCompletionListener(MediaPlayer::release);
			btn1.setBackgroundResource(R.drawable.correctans);
			// Toast is just little messages. it is not important.
			
			Toast.makeText(getApplicationContext(), "Correct..!!!",
					Toast.LENGTH_SHORT).show();
		} else if (btn2.getText().toString().equals(ans)) {
			if (firstclick == 0) {
				firstclick = 1;
				wronganswer++;
			}
			MediaPlayer mp = MediaPlayer.create(getApplicationContext(),
					R.raw.wrong);
			mp.start();
			mp.setOnCompletionListener(MediaPlayer::release);
			Toast.makeText(getApplicationContext(), "Incorrect Ans...!!!",
					Toast.LENGTH_SHORT).show();
			// Example: if btn1 is tapped while btn2 holds the answer, btn1 gets wrongans, btn2
			// gets correctans, and wronganswer rises by one on the first tap.
			btn1.setBackgroundResource(R.drawable.wrongans);
			btn2.setBackgroundResource(R.drawable.correctans);
		} else if (btn3.getText().toString().equals(ans)) {
			if (firstclick == 0) {
				firstclick = 1;
				wronganswer++;
			}
			MediaPlayer mp = MediaPlayer.create(getApplicationContext(),
					R.raw.wrong);
			mp.start();
			mp.setOnCompletionListener(MediaPlayer::release);
			Toast.makeText(getApplicationContext(), "Incorrect Ans...!!!",
					Toast.LENGTH_SHORT).show();
			
			btn1.setBackgroundResource(R.drawable.wrongans);
			btn3.setBackgroundResource(R.drawable.correctans);
			
		} else if (btn4.getText().toString().equals(ans)) {
			if (firstclick == 0) {
				firstclick = 1;
				wronganswer++;
			}
			Toast.makeText(getApplicationContext(), "Incorrect Ans...!!!",
					Toast.LENGTH_SHORT).show();
			btn1.setBackgroundResource(R.drawable.wrongans);
			btn4.setBackgroundResource(R.drawable.correctans);
			MediaPlayer mp = MediaPlayer.create(getApplicationContext(),
					R.raw.wrong);
			mp.start();
			mp.setOnCompletionListener(MediaPlayer::release);
		}
	}
	
	/**
	 * Same pattern for btn2: the tapped button gets wrongans unless it holds the answer, and the
	 * button holding the answer gets correctans.
	 */
	public void optionb(View v) {
		String ans = Answer[CurrentQuestion];
		if (btn1.getText().toString().equals(ans)) {
			if (firstclick == 0) {
				firstclick = 1;
				wronganswer++;
			}
			MediaPlayer mp = MediaPlayer.create(getApplicationContext(),
					R.raw.wrong);
			mp.start();
			mp.setOnCompletionListener(MediaPlayer::release);
			Toast.makeText(getApplicationContext(), "Incorrect Ans...!!!",
					Toast.LENGTH_SHORT).show();
			
			btn2.setBackgroundResource(R.drawable.wrongans);
			btn1.setBackgroundResource(R.drawable.correctans);
			
		} else if (btn2.getText().toString().equals(ans)) {
			if (firstclick == 0) {
				firstclick = 1;
				correctanswer++;
			}
			Toast.makeText(getApplicationContext(), "Correct Ans...!!!",
					Toast.LENGTH_SHORT).show();
			
			MediaPlayer mp = MediaPlayer.create(getApplicationContext(),
					R.raw.correct);
			mp.start();
			mp.setOnCompletionListener(MediaPlayer::release);
			btn2.setBackgroundResource(R.drawable.correctans);
			
		} else if (btn3.getText().toString().equals(ans)) {
			if (firstclick == 0) {
				firstclick = 1;
				wronganswer++;
			}
			MediaPlayer mp = MediaPlayer.create(getApplicationContext(),
					R.raw.wrong);
			mp.start();
			mp.setOnCompletionListener(MediaPlayer::release);
			Toast.makeText(getApplicationContext(), "Incorrect Ans...!!!",
					Toast.LENGTH_SHORT).show();
			// Backgrounds stay until next resets them. After wrong taps on btn1 and then btn2 in
			// the same question, both show wrongans.
			btn2.setBackgroundResource(R.drawable.wrongans);
			btn3.setBackgroundResource(R.drawable.correctans);
			
		} else if (btn4.getText().toString().equals(ans)) {
			if (firstclick == 0) {
				firstclick = 1;
				wronganswer++;
			}
			Toast.makeText(getApplicationContext(), "Incorrect Ans...!!!",
					Toast.LENGTH_SHORT).show();
			btn2.setBackgroundResource(R.drawable.wrongans);
			btn4.setBackgroundResource(R.drawable.correctans);
			MediaPlayer mp = MediaPlayer.create(getApplicationContext(),
					R.raw.wrong);
			mp.start();
			mp.setOnCompletionListener(MediaPlayer::release);
		}
	}
	
	/**
	 * Same pattern for btn3, with the same firstclick scoring rule.
	 */
	public void optionc(View v) {
		String ans = Answer[CurrentQuestion];
		if (btn1.getText().toString().equals(ans)) {
			if (firstclick == 0) {
				firstclick = 1;
				wronganswer++;
			}
			MediaPlayer mp = MediaPlayer.create(getApplicationContext(),
					R.raw.wrong);
			mp.start();
			mp.setOnCompletionListener(MediaPlayer::release);
			Toast.makeText(getApplicationContext(), "Incorrect Ans...!!!",
					Toast.LENGTH_SHORT).show();
			btn1.setBackgroundResource(R.drawable.correctans);
			btn3.setBackgroundResource(R.drawable.wrongans);
		} else if (btn2.getText().toString().equals(ans)) {
			if (firstclick == 0) {
				firstclick = 1;
				wronganswer++;
			}
			MediaPlayer mp = MediaPlayer.create(getApplicationContext(),
					R.raw.wrong);
			mp.start();
			mp.setOnCompletionListener(MediaPlayer::release);
			Toast.makeText(getApplicationContext(), "Incorrect Ans...!!!",
					Toast.LENGTH_SHORT).show();
			btn2.setBackgroundResource(R.drawable.correctans);
			
			btn3.setBackgroundResource(R.drawable.wrongans);
			
		} else if (btn3.getText().toString().equals(ans)) {
			// firstclick is shared by all four handlers, so a correct tap after a wrong one on the
			// same question leaves the score unchanged.
			if (firstclick == 0) {
				firstclick = 1;
				correctanswer++;
			}
			Toast.makeText(getApplicationContext(), "Correct Ans...!!!",
					Toast.LENGTH_SHORT).show();
			btn3.setBackgroundResource(R.drawable.correctans);
			MediaPlayer mp = MediaPlayer.create(getApplicationContext(),
					R.raw.correct);
			mp.start();
			mp.setOnCompletionListener(MediaPlayer::release);
		} else if (btn4.getText().toString().equals(ans)) {
			if (firstclick == 0) {
				firstclick = 1;
				wronganswer++;
			}
			Toast.makeText(getApplicationContext(), "Incorrect Ans...!!!",
					Toast.LENGTH_SHORT).show();
			btn3.setBackgroundResource(R.drawable.wrongans);
			btn4.setBackgroundResource(R.drawable.correctans);
			MediaPlayer mp = MediaPlayer.create(getApplicationContext(),
					R.raw.wrong);
			mp.start();
			mp.setOnCompletionListener(MediaPlayer::release);
		}
	}
	
	// part D clicked
	public void optiond(View v) {
		
		
		// Example: if btn3 holds the answer and btn4 is tapped first, the third branch runs. btn4
		// turns wrongans, btn3 turns correctans, wronganswer rises by one and firstclick becomes
		// 1.
		String ans = Answer[CurrentQuestion];
		if (btn1.getText().toString().equals(ans)) {
			if (firstclick == 0) {
				firstclick = 1;
				wronganswer++;
			}
			MediaPlayer mp = MediaPlayer.create(getApplicationContext(),
					R.raw.wrong);
			mp.start();
			mp.setOnCompletionListener(MediaPlayer::release);
			Toast.makeText(getApplicationContext(), "Incorrect Ans...!!!",
					Toast.LENGTH_SHORT).show();
			btn1.setBackgroundResource(R.drawable.correctans);
			btn4.setBackgroundResource(R.drawable.wrongans);
			
		} else if (btn2.getText().toString().equals(ans)) {
			if (firstclick == 0) {
				firstclick = 1;
				wronganswer++;
			}
			Toast.makeText(getApplicationContext(), "Incorrect Ans...!!!",
					Toast.LENGTH_SHORT).show();
			MediaPlayer mp = MediaPlayer.create(getApplicationContext(),
					R.raw.wrong);
			mp.start();
			mp.setOnCompletionListener(MediaPlayer::release);
			btn2.setBackgroundResource(R.drawable.correctans);
			btn4.setBackgroundResource(R.drawable.wrongans);
			
		} else if (btn3.getText().toString().equals(ans)) {
			if (firstclick == 0) {
				firstclick = 1;
				wronganswer++;
			}
			Toast.makeText(getApplicationContext(), "Incorrect Ans...!!!",
					Toast.LENGTH_SHORT).show();
			MediaPlayer mp = MediaPlayer.create(getApplicationContext(),
					R.raw.wrong);
			mp.start();
			mp.setOnCompletionListener(MediaPlayer::release);
			btn3.setBackgroundResource(R.drawable.correctans);
			btn4.setBackgroundResource(R.drawable.wrongans);
			
		} else if (btn4.getText().toString().equals(ans)) {
			if (firstclick == 0) {
				firstclick = 1;
				correctanswer++;
			}
			Toast.makeText(getApplicationContext(), "Correct Ans...!!!",
					Toast.LENGTH_SHORT).show();
			btn4.setBackgroundResource(R.drawable.correctans);
			
			MediaPlayer mp = MediaPlayer.create(getApplicationContext(),
					R.raw.correct);
			mp.start();
			mp.setOnCompletionListener(MediaPlayer::release);
		}
	}
	
	// Next Button
	public void next(View v) {
		// The end check runs before the firstclick check, so at the last question the result path
		// opens even without an answer. With ten questions, the press after reaching index 9 calls
		// showInterstitial.
		if (CurrentQuestion >= Lastquestion) {
			showInterstitial();
		} else if (firstclick == 0) {
			//you must select answer.
			Toast.makeText(getApplicationContext(), "Choose Your Answer",
					Toast.LENGTH_SHORT).show();
		} else {
			// Index and counter advance together, which keeps the displayed counter at index + 1.
			CurrentQuestion++;
			questioncounter++;
			TextView displyTextView = findViewById(R.id.questioncount);
			displyTextView.setText(questioncounter + "/" + 10);
			question.setText(Question[CurrentQuestion]);
			btn1.setText(OptionA[CurrentQuestion]);
			btn2.setText(OptionB[CurrentQuestion]);
			btn3.setText(OptionC[CurrentQuestion]);
			btn4.setText(OptionD[CurrentQuestion]);
			// reset the button backgrounds for the new question.
			btn1.setBackgroundResource(R.drawable.optionbutton);
			btn2.setBackgroundResource(R.drawable.optionbutton);
			btn3.setBackgroundResource(R.drawable.optionbutton);
			btn4.setBackgroundResource(R.drawable.optionbutton);
			// Clearing firstclick reopens scoring for the new question. Without it, no tap would
			// count, and next would advance without an answer.
			firstclick = 0;
			// set animation to all the buttons at next button click.
			btn1.startAnimation(anim1);
			btn2.startAnimation(anim2);
			btn3.startAnimation(anim1);
			btn4.startAnimation(anim2);
			
		}
	}
	
	TextView tvquestion;
	
	// share button clicked this method works.
	public void share(View view) {
		
		
		// Sends the question and options without the label line, adds a subject, and lets the user
		// pick the target app through a system chooser.
		Intent i = new Intent(Intent.ACTION_SEND);
		i.putExtra(Intent.EXTRA_SUBJECT, "हिंदी व्याकरण प्रश्न");
		i.setType("text/plain");
		String link=getString(R.string.weblink);
		i.putExtra(Intent.EXTRA_TEXT,
				"\n" +
						tvquestion.getText() + "\n"
						+ "1\u20E3 " + btn1.getText() + "\n"
						+ "2\u20E3 " + btn2.getText() + "\n"
						+ "3\u20E3 " + btn3.getText() + "\n"
						+ "4\u20E3 " + btn4.getText() + "\n" + link);
		
		
		startActivity(Intent.createChooser(i, "Share It :--"));
		
	}
	
	/**
	 * Public static counters, so their values remain after this activity is left. Each question
	 * adds one to one of them on its first scored tap.
	 */
	public static int correctanswer = 0;
	public static int wronganswer = 0;
	public static int questioncounter = 1;
	// it stores last question number
	public static int Lastquestion = 0;
	/**
	 * Index into all six resource arrays. Because it is static, it survives recreation of the
	 * activity.
	 */
	public static int CurrentQuestion = 0;
	
	//for only one item to be click in an array it is used.
	public static int firstclick = 0;
	
	// not important just for advertise.
	InterstitialAd mInterstitialAd;
	
	/**
	 * Builds a fresh ad. Its close callback opens resultpage and then replaces the field with a
	 * new ad that starts loading. The loaded and failed callbacks do nothing.
	 */
	private InterstitialAd newInterstitialAd() {
		InterstitialAd interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getString(R.string.admob_interstitial_id));
		interstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
			}
			
			@Override
			public void onAdFailedToLoad(int errorCode) {
			}
			
			@Override
			public void onAdClosed() {
				Intent inten = new Intent(getApplicationContext(),
						resultpage.class);
				startActivity(inten);
				
				// Prepare the next ad.
				mInterstitialAd = newInterstitialAd();
				loadInterstitial();
			}
		});
		return interstitialAd;
	}
	
	/**
	 * Requests an ad for the current mInterstitialAd. Callers set the field first, since the call
	 * needs a non-null ad.
	 */
	private void loadInterstitial() {
		AdRequest adRequest = new AdRequest.Builder().build();
		mInterstitialAd.loadAd(adRequest);
	}
	
	private void showInterstitial() {
		// The field is null until the else branch first runs, so the first finish on an activity
		// instance goes straight to resultpage. An ad that is still loading also takes the else
		// branch and is replaced by a new one.
		if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
			mInterstitialAd.show();
		} else {
			Intent inten = new Intent(getApplicationContext(),
					resultpage.class);
			startActivity(inten);
			
			mInterstitialAd = newInterstitialAd();
			loadInterstitial();
		}
	}
	
	@Override
	public void onBackPressed() {
		// Resets the position so the next quizpage starts at the first question. onCreate
		// recomputes Lastquestion from the array length.
		questioncounter=1;
		CurrentQuestion=0;
		Lastquestion=0;
		Intent inten = new Intent(getApplicationContext(),
				part.class);
		startActivity(inten);
		// This screen leaves the stack, so no stale question is shown over the reset position.
		finish();
	}
	
	
}

package com.teltanor.hindivyakrangkquiz;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * The launcher: the parts screen, with one button for the one part that ships.
 */
public class part extends AppCompatActivity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.part);
	}
	
	// Part 1 clicked: a new attempt starts from no score, and its first answer counts.
	public void part1(View v) {
		quizpage.correctanswer = 0;
		quizpage.wronganswer = 0;
		quizpage.firstclick = 0;
		Intent inten = new Intent(getApplicationContext(),
				quizpage.class);
		startActivity(inten);
	}
}

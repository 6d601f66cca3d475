package com.teltanor.hindivyakrangkquiz;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

/**
 * Shows how many answers of the attempt were right and how many wrong.
 */
public class resultpage extends AppCompatActivity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.resultpage);
		TextView correct = findViewById(R.id.correct);
		TextView wrong = findViewById(R.id.wrong);
		correct.setText("सही उत्तर : " + quizpage.correctanswer);
		wrong.setText("गलत उत्तर : " + quizpage.wronganswer);
	}
}

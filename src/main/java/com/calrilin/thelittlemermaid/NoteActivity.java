/*
 * Shows the note dialog with four image buttons. onViewClicked compares the clicked view with each
 * stored button. The first button opens the story home screen and the page button opens the book
 * screen; each then finishes this dialog. The close button only finishes it, and the secondary
 * button has an empty branch.
 */
package com.calrilin.thelittlemermaid;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

/**
 * 
 *   class name：NoteActivity
 *   class description：笔记说明对话框Activity
 */
public class NoteActivity extends BaseActivity {
	    
    private ImageView houYiButton;
    private ImageView secondaryButton;
    private ImageView closeButton;
    private ImageView pageButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.note);
		houYiButton = (ImageView) findViewById(R.id.HouYiButton);
		secondaryButton = (ImageView) findViewById(R.id.SecondaryButton);
		closeButton = (ImageView) findViewById(R.id.NoteCloseButton);
		pageButton = (ImageView) findViewById(R.id.NotePageButton);
		bindClickListener(houYiButton);
		bindClickListener(secondaryButton);
		bindClickListener(closeButton);
		bindClickListener(pageButton);
	}

	@Override
	protected final void onViewClicked(View v) {
	    Intent intent = new Intent();
		// Views are matched by identity with the stored fields rather than by id, so only these
		// four instances can match.
		if (houYiButton == v) {
		    intent.setClass(NoteActivity.this, HouYiShotTheSunsActivity.class);
	        startActivity(intent);
			// finish comes after startActivity, so the dialog is already gone when the user leaves
			// the new screen.
			finish();
		} else if (secondaryButton == v) {
		} else if (closeButton == v) {
			finish();
		} else if (pageButton == v) {
	        intent.setClass(NoteActivity.this, PageActivity.class);
	        startActivity(intent);
			finish();
		}
	}
}

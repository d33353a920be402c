/*
 * Checks the more-books list, the bookmark screen and the note screen. List rows must show
 * BookCatalog's icon, title and description, and clicks must turn into market intents or screen
 * launches. Close buttons must finish their screen.
 */
package com.calrilin.thelittlemermaid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.calrilin.thelittlemermaid.gui.book.helper.BookCatalog;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MoreBooksAndDialogsTest extends AppTestBase {

	@Test
	public void moreBooksListsTheSixBooksWithIconTitleDescriptionAndComments() {
		ListView list = Robolectric.buildActivity(MoreBooksActivity.class).setup().get().findViewById(R.id.MarketList);
		// There are seven rows: six books, then a footer at position 6, which is the search row
		// used below.
		assertEquals(7, list.getAdapter().getCount());
		for (int i = 0; i < 6; i++) {
			View row = list.getAdapter().getView(i, null, list);
			// Icons are looked up by name, so row i shows the drawable icon_(i+1); for example,
			// row 0 shows icon_1.
			assertEquals(app.getResources().getIdentifier("icon_" + (i + 1), "drawable", app.getPackageName()),
					shown(row.findViewById(R.id.item_image)));
			assertEquals(BookCatalog.titles[i], ((TextView) row.findViewById(R.id.item_title)).getText().toString());
			assertEquals(BookCatalog.descriptions[i], ((TextView) row.findViewById(R.id.item_subtitle)).getText().toString());
			assertEquals(R.drawable.comments, shown(row.findViewById(R.id.item_icon)));
		}
	}

	@Test
	public void aRowOpensItsBookInTheMarketTheFooterSearchesAndCloseCloses() {
		MoreBooksActivity more = Robolectric.buildActivity(MoreBooksActivity.class).setup().get();
		ListView list = more.findViewById(R.id.MarketList);
		// Clicking row 3 must open the market page for the app's own package.
		list.performItemClick(null, 3, 3);
		assertEquals("market://details?id=com.calrilin.thelittlemermaid", next(more).getDataString());
		// The footer is clicked on its own view, and it must start a market search rather than
		// open a single book.
		list.getAdapter().getView(6, null, list).performClick();
		assertEquals("market://search?q=com.calrilin", next(more).getDataString());
		more.findViewById(R.id.MarketCloseButton).performClick();
		assertTrue(more.isFinishing());
	}

	@Test
	public void bookmarkPageOpensTheBookAndCloseCloses() {
		BookmarkActivity bookmark = Robolectric.buildActivity(BookmarkActivity.class).setup().get();
		bookmark.findViewById(R.id.PageButton).performClick();
		assertEquals(PageActivity.class.getName(), nextClass(bookmark));
		assertTrue(bookmark.isFinishing());
		bookmark = Robolectric.buildActivity(BookmarkActivity.class).setup().get();
		bookmark.findViewById(R.id.CloseButton).performClick();
		assertNull(next(bookmark));
		assertTrue(bookmark.isFinishing());
	}

	@Test
	public void noteOpensHouYiOrTheBookClosesAndTheSecondaryButtonDoesNothing() {
		// Each row pairs a note button with the screen it opens; null means the button only closes
		// the note.
		Object[][] buttons = { { R.id.HouYiButton, HouYiShotTheSunsActivity.class },
				{ R.id.NotePageButton, PageActivity.class }, { R.id.NoteCloseButton, null } };
		for (Object[] button : buttons) {
			Activity note = Robolectric.buildActivity(NoteActivity.class).setup().get();
			note.findViewById((Integer) button[0]).performClick();
			// When no screen is expected, both sides are null, so that row checks only that the
			// note finishes.
			assertEquals(button[1] == null ? null : ((Class<?>) button[1]).getName(),
					button[1] == null ? null : nextClass(note));
			assertTrue(note.isFinishing());
		}
		Activity note = Robolectric.buildActivity(NoteActivity.class).setup().get();
		// A fresh note is built because the loop's notes are all finishing; the secondary button
		// must start nothing and must leave the note open.
		note.findViewById(R.id.SecondaryButton).performClick();
		assertNull(next(note));
		assertFalse(note.isFinishing());
	}
}

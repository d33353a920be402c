/*
 * Looks up Android resource ids by built name for a 27-page book and keeps them in static lists
 * and arrays that each load method refills and returns, so every caller shares one copy.
 * loadBackgrounds must run first, because it sets AppGlobals.pageCount, which setFlowBackground
 * and loadFlowPages read. The animation names depend on the stored language and a text type. The
 * public arrays hold display text and short lowercase names for six books.
 */
package com.calrilin.thelittlemermaid.gui.book.helper;

import android.view.View;

import com.calrilin.thelittlemermaid.common.AppGlobals;
import com.calrilin.thelittlemermaid.data.prefs.AppPreferences;

import java.util.ArrayList;

public final class BookCatalog {
	private static ArrayList pageBackgrounds = new ArrayList();
	private static ArrayList pageAnimations = new ArrayList();
	private static Integer[] flowPageIds = new Integer[26];
	private static Integer[] iconIds = new Integer[6];
	
	/**
	 * titles, descriptions and bookNames each hold six entries in the same book order, so one
	 * index picks the same book in all three.
	 */
	public static String titles[] = {"iReading-The Emperor's New Clothes", "iReading-The Ugly Duckling",
			"iReading-The Adventures of Pinocchio", "iReading-The Little Mermaid",
			"iReading-The Fisherman and the Golden Fish", "iReading-Peter Pan"};
	public static String descriptions[] = {"Many years ago there was an Emperor so exceedingly fond of new clothes that he spent all his money on being well dressed. He did not care for his soldiers and people, except to show off his new clothes. One day two swindlers came to the palace.They let it be known they were weavers, and they said they could weave the most magnificent fabrics imaginable. They said that the colors and patterns were not only uncommonly fine, but that the clothes made of such cloth were invisible to any man who was stupid or unfit for his post\u2026",
			"This is a very classic fairy tale. The story tells of a homely little duck born in a farm who suffers abuse from his neighbors until, much to his delight and to the surprise of others, he matures into a graceful swan, the most beautiful bird of all.",
			"The Adventures of Pinocchio is a story about an animated puppet, talking crickets, boys who turn into mules.",
			"The Little Mermaid is a fairy tale by the Danish poet and author Hans Christian Andersen about a young mermaid willing to give up her life in the sea and her identity as a mermaid to gain a human soul and the love of a human prince.",
			"There once was an old man and his wife. They lived on the shore of the deep blue ocean in a tiny shack for thirty-three summers and winters. One day, the fisherman cast his net into the ocean and he landed one fish.This was no common fish though. It was a fish of pure gold with golden light shining from it. It was amazingly beautiful! Even more surprising is the fish start to speak like regular person...",
			"In stifling Edwardian London, Wendy Darling mesmerizes her brothers every night with bedtime tales.The children become the heroes of an even greater story, when Peter Pan flies into their nursery one night and leads them over moonlit rooftops through a galaxy of stars and to the lush jungles of Neverland. Wendy and her brothers join Peter and the Lost Boys in an exhilarating life--free of grown-up rules--while also facing the inevitable showdown with Hook and his bloodthirsty pirates."};
	public static String bookNames[] = {"theemperorsnewclothes", "theuglyducking", "theadventuresofpinocchio",
			"thelittlemermaid", "thefishermanandthegoldenfish", "peterpan"};
	
	/**
	 * Holds the last looked-up resource id.
	 */
	private static int lastResourceId = 0;
	private static int getResourceId(String name, String defType) {
		// getIdentifier returns 0 when no resource has that name and type, so a missing file
		// yields id 0 and no error. AppGlobals.AppContext must be set before any load.
		lastResourceId = AppGlobals.AppContext.getResources().getIdentifier(name, defType, AppGlobals.AppContext.getPackageName());
		return lastResourceId;
	}
	
	public static ArrayList loadBackgrounds() {
		AppGlobals.pageCount = 27;
		// The list is static, so it is emptied before the 27 ids are added.
		pageBackgrounds.clear();
		for(int i = 1; i <= AppGlobals.pageCount; i++) {
			// Index 0 holds page 1, so for 27 pages the list runs from page_1_bg to page_27_bg.
			pageBackgrounds.add(getResourceId("page_"+i+"_bg", "drawable"));
		}
		
		return pageBackgrounds;
	}
	
	public static ArrayList loadAnimations(int textType) {
		
		// Language 1 puts en in the name, language 2 puts sn and language 3 puts cn, with one
		// entry for each of the 27 pages.
		AppGlobals.pageTotal = 27;
		pageAnimations.clear();
		
		// Only textType 4 or 5 with language 1 to 3 adds entries. Any other value returns the list
		// empty.
		if(4 == textType) {
			
			if(AppPreferences.getInt("language") == 1) {
				for(int i = 1; i <= AppGlobals.pageTotal; i++) {
					pageAnimations.add(getResourceId("page_"+i+"_text_0_en_anim", "anim"));
				}
			}
			else if(AppPreferences.getInt("language") == 2) {
				for(int i = 1; i <= AppGlobals.pageTotal; i++) {
					pageAnimations.add(getResourceId("page_"+i+"_text_0_sn_anim", "anim"));
				}
			}
			else if(AppPreferences.getInt("language") == 3) {
				for(int i = 1; i <= AppGlobals.pageTotal; i++) {
					pageAnimations.add(getResourceId("page_"+i+"_text_0_cn_anim", "anim"));
				}
			}
		}
		else if(5 == textType) {
			
			// the first page uses its alternative text animation
			if(AppPreferences.getInt("language") == 1) {
				for(int i = 1; i <= AppGlobals.pageTotal; i++) {
					if(1 == i) {
						pageAnimations.add(getResourceId("page_"+i+"_text_1_en_anim", "anim"));
					}
					else {
						pageAnimations.add(getResourceId("page_"+i+"_text_0_en_anim", "anim"));
					}
				}
			}
			else if(AppPreferences.getInt("language") == 2) {
				for(int i = 1; i <= AppGlobals.pageTotal; i++) {
					if(1 == i) {
						pageAnimations.add(getResourceId("page_"+i+"_text_1_sn_anim", "anim"));
					}
					else {
						pageAnimations.add(getResourceId("page_"+i+"_text_0_sn_anim", "anim"));
					}
				}
			}
			else if(AppPreferences.getInt("language") == 3) {
				for(int i = 1; i <= AppGlobals.pageTotal; i++) {
					if(1 == i) {
						pageAnimations.add(getResourceId("page_"+i+"_text_1_cn_anim", "anim"));
					}
					else {
						pageAnimations.add(getResourceId("page_"+i+"_text_0_cn_anim", "anim"));
					}
				}
			}
		}
		
		return pageAnimations;
	}
	
	// direction 1 shows the next page, 2 the current page, 3 the page after next
	public static void setFlowBackground(int direction, int pageIndex, View v) {

		// Each loop only compares i with pageIndex, so it sets the background once when pageIndex
		// is in its range and does nothing otherwise. Any direction other than 1 to 3 also does
		// nothing.
		if (pageIndex < AppGlobals.pageCount) {

			if(1 == direction) {
				for (int i = (AppGlobals.pageCount - 1); i >= 0; i--) {
					if (pageIndex == i) {
						// With pageCount 27, pageIndex 0 to 26 maps to page_1_bg through
						// page_27_bg.
						v.setBackgroundResource(getResourceId("page_"+(pageIndex+1)+"_bg", "drawable"));
					}
				}
				return;
			}
			if(2 == direction) {
				// The loop stops above 0, so pageIndex 0 sets nothing, while pageIndex 5 gives
				// page_5_bg.
				for (int i = (AppGlobals.pageCount - 1); i > 0; i--) {
					if (pageIndex == i) {
						v.setBackgroundResource(getResourceId("page_"+pageIndex+"_bg", "drawable"));
					}
				}
			}else if(3 == direction) {

				// Starting at pageCount - 2 skips index 26, so no page_28_bg is requested, and
				// pageIndex 3 gives page_5_bg.
				for (int i = (AppGlobals.pageCount - 2); i >= 0; i--) {
					if (pageIndex == i) {
						v.setBackgroundResource(getResourceId("page_"+(pageIndex+2)+"_bg", "drawable"));
					}
				}
			}
		}
	}
	
	public static Integer[] loadFlowPages() {
		// With 27 pages this is 26, which fills the 26-slot array with flowpage1 to flowpage26.
		// pageCount must not exceed 27 here.
		AppGlobals.flowPageCount = (AppGlobals.pageCount - 1);
		for (int i = 0; i < AppGlobals.flowPageCount; i++) {

			flowPageIds[i] = getResourceId("flowpage"+(i + 1), "drawable");
		}
		
		return flowPageIds;
	}
	
	public static Integer[] loadIcons() {
		AppGlobals.iconCount = iconIds.length;
		for(int i = 0; i < iconIds.length; i++) {
			// Fills icon_1 to icon_6, and iconCount follows the array length.
			iconIds[i] = getResourceId("icon_"+(i+1), "drawable");
		}
		
		return iconIds;
	}

}

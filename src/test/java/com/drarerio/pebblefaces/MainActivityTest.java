/*
 * Robolectric tests drive MainActivity through its drawer list, action-bar menu, back key and the
 * WebViewClient set on the main WebView. They check the title, the drawer adapter, loaded URLs,
 * toasts, started intents, saved files and the wallpaper. setUp builds a fresh activity for each
 * test and caches the drawer views, and the helpers read views from that activity. Network tests
 * start a local HttpServer, which is either called directly or made the JVM's HTTP proxy through
 * system properties. tearDown stops the server and clears those properties. AsyncTask work is
 * either queued for manual running or run inline by overriding ShadowPausedAsyncTask's executor.
 */
package com.drarerio.pebblefaces;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ListView;

import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * The URL the main web view loads at start, and again when Home is chosen from the group list.
	 */
	private static final String HOME = "http://watchsite.example/pebblefaces/home/index.html";

	private ActivityController<MainActivity> controller;
	private MainActivity activity;
	private ListView drawerList;
	private DrawerLayout drawerLayout;
	private HttpServer server;

	@Before
	public void setUp() {
		// setup() runs the activity through create, start, resume and visible, so isShown checks
		// see an attached window.
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
		drawerList = (ListView) activity.findViewById(R.id.left_drawer);
		drawerLayout = (DrawerLayout) activity.findViewById(R.id.drawer_layout);
	}

	@After
	public void tearDown() {
		if (server != null) {
			server.stop(0);
		}
		// Cleared so that later tests don't send their connections through a proxy on a stopped
		// server.
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
	}

	private WebView web(int id) {
		return (WebView) activity.findViewById(id);
	}

	private String title() {
		return activity.getActionBar().getTitle().toString();
	}

	private void click(int position) {
		drawerList.performItemClick(null, position, position);
		// Runs whatever the click handler posted to the main thread before the test asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private WebViewClient client() {
		// Tests call this client's callbacks directly to stand in for page loads, errors and link
		// clicks.
		return shadowOf(web(R.id.webView)).getWebViewClient();
	}

	/** Serves body at every path on a local port; the port is returned. */
	private int serve(byte[] body) throws Exception {
		// Port 0 lets the OS pick a free port. The server is kept in a field so that tearDown can
		// stop it.
		server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
		server.createContext("/", exchange -> {
			// Every path gets the same bytes with an exact content length, so the results don't
			// depend on the requested path.
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		server.start();
		return server.getAddress().getPort();
	}

	@Test
	public void startShowsHome() {
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
		assertEquals("Home", title());
		assertFalse(drawerLayout.isDrawerOpen(drawerList));
		// The top-level list has 10 entries.
		assertEquals(10, drawerList.getAdapter().getCount());
		assertEquals(HOME, shadowOf(web(R.id.webView)).getLastLoadedUrl());
		assertEquals("http://watchsite.example/ads/ads1.html", shadowOf(web(R.id.ads)).getLastLoadedUrl());
		assertTrue(web(R.id.ads).isShown());
	}

	@Test
	public void choosingAGroupListsItsFacesAndHomeLoadsHome() {
		click(1);
		assertEquals("Star Wars", title());
		// Inside a group, item 0 is the "Back-" entry and the faces follow from position 1.
		assertEquals("Back-", drawerList.getAdapter().getItem(0));
		assertEquals("Darth Vader", drawerList.getAdapter().getItem(1));

		click(0);
		// Overwrites the last loaded URL, so the HOME assertion below passes only if choosing Home
		// reloads it.
		web(R.id.webView).loadUrl("about:blank");
		click(0);
		assertEquals("Pebble Faces", title());
		assertEquals(HOME, shadowOf(web(R.id.webView)).getLastLoadedUrl());
		assertFalse(drawerLayout.isDrawerOpen(drawerList));
	}

	@Test
	public void openingAFaceLoadsItsPageAndBackReturnsToGroups() {
		click(1);
		// Position 2 in the Star Wars list is Yoda, because position 1 is Darth Vader.
		click(2);
		assertEquals("Yoda", title());
		assertEquals("http://watchsite.example/pebblefaces/yoda/index.html",
				shadowOf(web(R.id.webView)).getLastLoadedUrl());
		// While the page loads, a loading GIF shows in imageLoading1 and the main web view is
		// hidden.
		assertTrue(shadowOf(web(R.id.imageLoading1)).getLastLoadDataWithBaseURL().data.contains("loading.gif"));
		assertEquals(View.GONE, web(R.id.webView).getVisibility());

		// Finishing the load swaps the views back: the page shows and the loading view goes.
		client().onPageFinished(web(R.id.webView), "http://watchsite.example/pebblefaces/yoda/index.html");
		assertTrue(web(R.id.webView).isShown());
		assertEquals(View.GONE, web(R.id.imageLoading1).getVisibility());

		// "Back-" returns to the 10 groups with the drawer open.
		click(0);
		assertEquals(10, drawerList.getAdapter().getCount());
		assertTrue(drawerLayout.isDrawerOpen(drawerList));
		assertEquals("Home", title());
	}

	@Test
	public void downloadSavesTheFaceInPebbleFacesAndOpensIt() throws Exception {
		byte[] pbw = { 1, 2, 3, 4, 5 };
		// Pointing the JVM's HTTP proxy at the local server lets the download run without real
		// network access. The server returns pbw for any path.
		System.setProperty("http.proxyHost", "localhost");
		System.setProperty("http.proxyPort", String.valueOf(serve(pbw)));
		List<Runnable> background = new ArrayList<>();
		// Queues background work instead of running it, so the test can first check that nothing
		// was saved yet.
		ShadowPausedAsyncTask.overrideExecutor(background::add);
		click(1);
		click(1);

		// The part after ~download~ names the saved file along with the face folder. Here
		// darthvader/index.html~download~7 gives PebbleFaces/darthvader~7.pbw.
		client().onPageFinished(web(R.id.webView), "http://watchsite.example/pebblefaces/darthvader/index.html~download~7");
		File saved = new File(Environment.getExternalStorageDirectory(), "PebbleFaces/darthvader~7.pbw");
		assertFalse(saved.exists());
		// Runs the queued download, then idles so its main-thread step opens the file and shows
		// the toast.
		background.remove(0).run();
		shadowOf(Looper.getMainLooper()).idle();
		assertArrayEquals(pbw, Files.readAllBytes(saved.toPath()));
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("file/pbw", intent.getType());
		assertEquals(Uri.fromFile(saved), intent.getData());
		assertEquals("Please Wait...", ShadowToast.getTextOfLatestToast());

		assertTrue(new File(saved.getParentFile(), "darthvader~x").mkdir());
		// A value after ~download~ that holds ../ segments must not write a file outside
		// PebbleFaces or open anything.
		client().onPageFinished(web(R.id.webView), "http://watchsite.example/x~download~x/../../escaped");
		background.remove(0).run();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(new File(Environment.getExternalStorageDirectory(), "escaped.pbw").exists());
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void imageLinkSetsTheWallpaperAndOtherLinksLoadInThePage() throws Exception {
		// Runs AsyncTask bodies inline, so the wallpaper fetch happens inside
		// shouldOverrideUrlLoading.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		WallpaperManager wallpaperManager = WallpaperManager.getInstance(activity);
		WebView webView = web(R.id.webView);

		// Page URLs return false so the WebView loads them itself. Image links are taken over and
		// return true.
		assertFalse(client().shouldOverrideUrlLoading(webView, "http://watchsite.example/pebblefaces/yoda/index.html"));
		// Nothing listens on port 1, so the fetch fails after the start toast and no wallpaper is
		// set.
		assertTrue(client().shouldOverrideUrlLoading(webView, "http://localhost:1/missing.png"));
		assertEquals("Setting Wallpaper", ShadowToast.getTextOfLatestToast());
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(shadowOf(wallpaperManager).getBitmap(WallpaperManager.FLAG_SYSTEM));

		ByteArrayOutputStream png = new ByteArrayOutputStream();
		// A 3x2 PNG is served under a .jpg path. The 3x2 result shows that the wallpaper came from
		// the served bytes, whatever the extension.
		ImageIO.write(new BufferedImage(3, 2, BufferedImage.TYPE_INT_RGB), "png", png);
		int port = serve(png.toByteArray());
		assertTrue(client().shouldOverrideUrlLoading(webView, "http://localhost:" + port + "/face.jpg"));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Wallpaper Set", ShadowToast.getTextOfLatestToast());
		Bitmap wallpaper = shadowOf(wallpaperManager).getBitmap(WallpaperManager.FLAG_SYSTEM);
		assertEquals(3, wallpaper.getWidth());
		assertEquals(2, wallpaper.getHeight());
	}

	@Test
	public void loadErrorShowsOops() {
		// -2 is WebViewClient.ERROR_HOST_LOOKUP. A failed load replaces the page with the oops
		// image.
		client().onReceivedError(web(R.id.webView), -2, "offline", HOME);
		assertTrue(shadowOf(web(R.id.webView)).getLastLoadDataWithBaseURL().data.contains("oops.png"));

		click(1);
		click(1);
		client().onReceivedError(web(R.id.webView), -2, "offline", "http://watchsite.example/x");
		assertTrue(shadowOf(web(R.id.webView)).getLastLoadDataWithBaseURL().data.contains("oops.png"));
		// Inside a face page, an error also empties the ads view through a javascript: URL.
		assertEquals("javascript:document.documentElement.innerHTML = ' ';",
				shadowOf(web(R.id.ads)).getLastLoadedUrl());
	}

	@Test
	public void aboutWritesTheCredits() {
		// Blanks the ads view, so the last assertion proves that About reloads the ad page.
		web(R.id.ads).loadUrl("about:blank");
		assertTrue(shadowOf(activity).clickMenuItem(R.id.action_about));
		assertEquals("Pebble Faces - About", title());
		assertTrue(shadowOf(web(R.id.webView)).getLastLoadedUrl().contains("logo.gif"));
		assertEquals("http://watchsite.example/ads/ads1.html", shadowOf(web(R.id.ads)).getLastLoadedUrl());
	}

	@Test
	public void homeButtonTogglesTheDrawer() {
		// Opening the drawer sets the title to "Pebble Faces" and hides the About item. Closing it
		// restores "Home" and About.
		assertTrue(shadowOf(activity).clickMenuItem(android.R.id.home));
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(drawerLayout.isDrawerOpen(drawerList));
		assertEquals("Pebble Faces", title());
		assertFalse(shadowOf(activity).getOptionsMenu().findItem(R.id.action_about).isVisible());

		// A configuration change between the clicks checks that the toggle still works after one.
		controller.configurationChange(new Configuration(activity.getResources().getConfiguration()));
		assertTrue(shadowOf(activity).clickMenuItem(android.R.id.home));
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(drawerLayout.isDrawerOpen(drawerList));
		assertEquals("Home", title());
		assertTrue(shadowOf(activity).getOptionsMenu().findItem(R.id.action_about).isVisible());
	}

	@Test
	public void backGoesBackInThePageThenToTheGroupsThenCloses() {
		// Two history entries make the page able to go back, so Back steps back in the page
		// instead of changing the list.
		shadowOf(web(R.id.webView)).pushEntryToHistory("a");
		shadowOf(web(R.id.webView)).pushEntryToHistory("b");
		activity.onBackPressed();
		assertEquals(1, shadowOf(web(R.id.webView)).getGoBackInvocations());

		shadowOf(web(R.id.webView)).setCanGoBack(false);
		// With no page history, Back from an opened group shows the group list with the drawer
		// open. Only a further Back finishes the activity.
		click(3);
		activity.onBackPressed();
		assertEquals(10, drawerList.getAdapter().getCount());
		assertTrue(drawerLayout.isDrawerOpen(drawerList));
		assertFalse(activity.isFinishing());

		activity.onBackPressed();
		assertTrue(activity.isFinishing());
	}
}

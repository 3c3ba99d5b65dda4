/*
 * Intercepts WebView navigation to image links and sets the image as the device wallpaper. URLs
 * ending in .png, .jpg or .jpeg are downloaded on an AsyncTask with Apache HttpClient and decoded
 * into a Bitmap, which WallpaperManager applies on the main thread, with toasts reporting each
 * outcome. Every other URL returns false, so the WebView loads it normally. MainActivity
 * subclasses this for its error and page-finished handling.
 */
package com.drarerio.pebblefaces;

import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;
import java.net.URISyntaxException;
import java.net.URL;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.entity.BufferedHttpEntity;
import org.apache.http.impl.client.DefaultHttpClient;

public class MyWebViewClient extends WebViewClient {

	private WallpaperManager mWallpaperManager;
	private Context mContext;

	/**
	 * The context is kept for toasts, and the WallpaperManager is resolved once from it.
	 */
	public MyWebViewClient(Context context) {
		mContext = context;
		mWallpaperManager = WallpaperManager.getInstance(context);
	}

    /*
     * Image links are downloaded in the background and set as the wallpaper
     * instead of being opened in the WebView.
     */
    @SuppressWarnings("deprecation")
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
    	// The suffix test is case sensitive and sees the whole URL. For example, "a.PNG" or
    	// "a.png?x=1" is not intercepted and loads in the WebView instead.
    	if (url.endsWith(".png") || url.endsWith(".jpg") || url.endsWith(".jpeg")) {
    		Toast.makeText(mContext, "Setting Wallpaper", Toast.LENGTH_LONG).show();
    		
    		AsyncTask<String, Void, Bitmap> task = new AsyncTask<String, Void, Bitmap>() {

    			@Override
    			protected Bitmap doInBackground(String... params) {
    				
    				Bitmap image = null;
    				
    				try {
    					// An IOException here leaves image null, which onPostExecute reports as
    					// "Wallpaper Not Set".
    					image = downloadImage(params[0]);
    				} catch (IOException e) {
    					e.printStackTrace();
    				}
    				
    				return image;
    			}

    			// Runs on the main thread; a null bitmap and a failed setBitmap both end in the
    			// same failure toast.
    			protected void onPostExecute(Bitmap image) {
    				if (image != null) {
    					try {
    						mWallpaperManager.setBitmap(image);
    						Toast.makeText(mContext, "Wallpaper Set", Toast.LENGTH_SHORT).show();
    					} catch (IOException e) {
    						e.printStackTrace();
    						Toast.makeText(mContext, "Wallpaper Not Set", Toast.LENGTH_SHORT).show();
    					}
    				} else {
    					Toast.makeText(mContext, "Wallpaper Not Set", Toast.LENGTH_SHORT).show();
    				}
    			}

    		}.execute(url);

    		// Returning true stops the WebView from navigating to the image itself.
    		return true;

    	} else {
    		return false;
    	}
    	
    }

	private Bitmap downloadImage(String fileUrl)
			throws IOException {
		Bitmap bitmap = null;
		try {
			// A malformed URL throws MalformedURLException, an IOException that propagates to the
			// caller. A URISyntaxException is caught instead, and null is returned.
			HttpGet httpRequest = new HttpGet(new URL(fileUrl).toURI());
			HttpClient httpclient = new DefaultHttpClient();
			HttpResponse response = httpclient.execute(httpRequest);
			HttpEntity entity = response.getEntity();
			// Buffers the whole response body in memory before decoding; decodeStream returns null
			// if the bytes are not a decodable image.
			BufferedHttpEntity bufferedEntity = new BufferedHttpEntity(entity);
			InputStream input = bufferedEntity.getContent();
			bitmap = BitmapFactory.decodeStream(input);
		} catch (IllegalArgumentException e) {
			e.printStackTrace();
		} catch (URISyntaxException e) {
			e.printStackTrace();
		}
		return bitmap;
	}
}

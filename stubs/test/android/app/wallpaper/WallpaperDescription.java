// Stand-in for a class that Robolectric 4.18.1's ShadowWallpaperManager names and SDK 35's
// android-all lacks; on the test classpath only, so that WallpaperManager loads under the host.
package android.app.wallpaper;

public class WallpaperDescription {
}

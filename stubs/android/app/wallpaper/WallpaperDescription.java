// Stand-in for the host's missing class: Robolectric 4.18.1's ShadowWallpaperManager names this
// class of Android SDK 36, which android-all 15 lacks. Nothing calls it; its presence lets
// WallpaperManager load under Robolectric.
package android.app.wallpaper;

public class WallpaperDescription {
}

/*
 * Wraps creation of a ContentInfo.Builder from clip data and a source constant.
 */
package app.launcher;

import android.content.ClipData;
import android.view.ContentInfo;

public final class ContentInfoBuilders {
  public static ContentInfo.Builder newBuilder(ClipData clip, int source) {
    return new ContentInfo.Builder(clip, source);
  }
}

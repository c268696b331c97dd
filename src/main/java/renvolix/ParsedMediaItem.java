/*
 * Media item built from stream keys and clipping times that exposes exactly one of two objects.
 * When the clip end time is positive, getPolicy returns a DataSource over the clip. Otherwise
 * getSource returns a fallback AdEventHandler wrapping a DataSource built with 0 and -1, and the
 * other getter returns null.
 */
package renvolix;

import android.net.Uri;

import java.util.ArrayList;

public final class ParsedMediaItem extends PagedListConfig {

    public final AdEventHandler fallbackSource;
    public final DataSource dataSource;

    public ParsedMediaItem(
            MediaFormat3 mediaPeriodId,
            com.google.common.collect.ImmutableList streamKeys,
            TimeRange4 clippingProperties,
            ArrayList subtitles) {
        super(mediaPeriodId, streamKeys, clippingProperties, subtitles);
        // Requires a non-empty streamKeys, because get(0) throws otherwise; the parsed Uri is
        // discarded.
        Uri.parse(((UrlEntry) streamKeys.get(0)).uri);
        long length = clippingProperties.endTime;
        // endTime is passed as the length argument; zero or a negative value means no clip
        // DataSource.
        this.dataSource =
                length <= 0
                        ? null
                        : new DataSource(null, clippingProperties.startTime, length);
        this.fallbackSource =
                this.dataSource == null
                        ? new AdEventHandler(
                        new DataSource(null, 0, -1L),
                        19)
                        : null;
    }

    @Override
    public final String getName() {
        return null;
    }

    @Override
    public final MediaSource getSource() {
        return this.fallbackSource;
    }

    @Override
    public final DataSource getPolicy() {
        return this.dataSource;
    }
}

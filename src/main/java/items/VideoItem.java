package items;

import com.torsanix.innertube.models.Run;
import com.torsanix.innertube.models.Thumbnail;

import java.util.List;

/** A song or video of the online catalogue. */
public class VideoItem {
    public final String id;
    public final String title;
    public final List<Run> artists;
    public final Integer duration;
    public final List<Thumbnail> thumbnail;
    public final Run album;
    public final Integer year;

    public VideoItem(String id, String title, List<Run> artists, Integer duration, List<Thumbnail> thumbnail, Run album, Integer year) {
        this.id = id;
        this.title = title;
        this.artists = artists;
        this.duration = duration;
        this.thumbnail = thumbnail;
        this.album = album;
        this.year = year;
    }
}

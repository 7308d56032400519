package app.model;

import java.io.Serializable;

/**
 * Serializable channel entry holding stream URL, artwork, grouping and rating metadata.
 */
public class ChannelDetail implements Serializable {

    public String getTvgName() {
        return tvgName;
    }

    public String getBackdrop() {
        return backdrop;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public String getLogo() {
        return logo;
    }

    public String getGroup() {
        return group;
    }

    public String getReferer() {
        return referer;
    }

    public int getRating() {
        return rating;
    }

    public String getExtraUrl() {
        return extraUrl;
    }

    public String getExtra() {
        return extra;
    }

    public int getPosition() {
        return position;
    }

    public String getCode() {
        return code;
    }

    public String getStreamUrl() {
        return streamUrl;
    }

    public String getEpgId() {
        return epgId;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Fields are public, so callers may set them directly without a constructor.
     */
    public int position;
    public String code;
    public String title;
    public String logo;
    public String group;
    public String streamUrl;
    public String epgId;
    public String tvgName;
    public String thumbnail;
    public String backdrop;
    public String referer;
    public int rating;
    public String extra;
    public String extraUrl;

    /**
     * Strings stay null and the numbers 0 until they are assigned.
     */
    public ChannelDetail() {
    }

    public ChannelDetail(int position, String code, String title, String logo, String group, String streamUrl, String epgId, String tvgName, String thumbnail, String backdrop, String stream, int rating, String referer, int index, String extra, String extraUrl) {
        this.code = code;
        this.title = title;
        this.logo = logo;
        this.group = group;
        this.streamUrl = streamUrl;
        this.epgId = epgId;
        this.tvgName = tvgName;
        this.thumbnail = thumbnail;
        this.backdrop = backdrop;
        this.position = rating;
        this.referer = referer;
        this.rating = index;
        this.extra = extra;
        this.extraUrl = extraUrl;
    }
}

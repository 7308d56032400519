/*
 * Holds one scheduled event. status and sponsored are ints, and every other value, including date,
 * channels and options, is a String kept exactly as given. Fields are public and mutable, the
 * getters return them unchanged and there are no setters, so writers assign fields directly or use
 * the full constructor. The no-argument constructor leaves every string null and both ints 0.
 */
package app.model;

import java.io.Serializable;

/**
 * Serializable event entry: tournament, round, teams and their logos, background, date, channels,
 * status, options and sponsor.
 */
public class ChannelDetail implements Serializable {

    public String getBackground() {
        return background;
    }

    public String getChannels() {
        return channels;
    }

    public String getDate() {
        return date;
    }

    public String getHomeTeam() {
        return homeTeam;
    }

    public String getHomeLogo() {
        return homeLogo;
    }

    public String getOptions() {
        return options;
    }

    public int getSponsored() {
        return sponsored;
    }

    public String getSponsorName() {
        return sponsorName;
    }

    public String getSponsorUrl() {
        return sponsorUrl;
    }

    public int getStatus() {
        return status;
    }

    public String getTournament() {
        return tournament;
    }

    public String getAwayTeam() {
        return awayTeam;
    }

    public String getAwayLogo() {
        return awayLogo;
    }

    public String getRound() {
        return round;
    }

    /**
     * A raw int whose values this class gives no meaning; 0 after the no-argument constructor.
     */
    public int status;
    public String tournament;
    public String round;
    public String homeTeam;
    public String homeLogo;
    public String awayTeam;
    public String awayLogo;
    public String background;
    public String date;
    /**
     * channels and options are single Strings; this class neither parses nor splits them.
     */
    public String channels;
    public String options;
    public int sponsored;
    public String sponsorUrl;
    public String sponsorName;

    public ChannelDetail() {
    }

    /**
     * Assigns each kept argument to its field with no checks, so null strings stay null and the
     * ints are stored as passed.
     */
    public ChannelDetail(int id, String tournament, String round, String homeTeam, String homeLogo, String awayTeam, String awayLogo, String background, String date, String channels, String webUrl, int status, String options, int sponsored, String sponsorUrl, String sponsorName) {
        this.tournament = tournament;
        this.round = round;
        this.homeTeam = homeTeam;
        this.homeLogo = homeLogo;
        this.awayTeam = awayTeam;
        this.awayLogo = awayLogo;
        this.background = background;
        this.date = date;
        this.channels = channels;
        this.status = status;
        this.options = options;
        this.sponsored = sponsored;
        this.sponsorUrl = sponsorUrl;
        this.sponsorName = sponsorName;
    }
}

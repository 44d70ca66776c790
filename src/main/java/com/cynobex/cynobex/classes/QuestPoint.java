/*
 * Realm-persisted quest point that Jackson fills from the server JSON: its position, points,
 * difficulty, texts and two trigger radii. Callers pass the device Location to getPriority or
 * getDistance, which rebuild this point's Location and measure the distance with Android's
 * distanceTo in meters. getPriority sorts the point into a band by that distance and the done
 * flag. The done, done_trigger and state ints are stored by Realm but are not bound to JSON keys.
 */
package com.cynobex.cynobex.classes;

import android.location.Location;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

public class QuestPoint extends RealmObject {
    @PrimaryKey
    @JsonProperty("id")
    long mId;
    /**
     * The JSON key "package" fills this id, so the incoming field name differs from the Java name.
     */
    @JsonProperty("package")
    long quest_id;
    @JsonProperty("name")
    String name;
    @JsonProperty("number")
    int number;
    @JsonProperty("image")
    String image;
    @JsonProperty("point_value")
    int points;
    @JsonProperty("difficulty")
    double difficulty;
    @JsonProperty("latitude")
    double latitude;
    @JsonProperty("longitude")
    double longitude;
    @JsonProperty("general_information")
    String general_information;
    /**
     * Outer radius in meters for getPriority band 1; it should be at least close_trigger_distance,
     * or band 1 can never be reached.
     */
    @JsonProperty("trigger_distance")
    double trigger_distance;
    @JsonProperty("close_trigger_distance")
    double close_trigger_distance;
    @JsonProperty("onsite_instructions")
    String onsite_instructions;
    /**
     * Fields marked Ignore are kept in memory only; Realm does not store them, so they are lost
     * when the object is read back.
     */
    @Ignore
    double current_lat;
    @Ignore
    double current_lon;
    @Ignore
    double mDistance;
    int done;
    int done_trigger;
    int state;

    public QuestPoint() {
        super();
        // New points start in state 2 unless a setter or stored value changes it.
        state = 2;
    }

    public long getId() {
        return mId;
    }

    public void setId(long id) {
        mId = id;
    }

    public long getQuest_id() {
        return quest_id;
    }

    public void setQuest_id(long quest_id) {
        this.quest_id = quest_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getDifficulty() {
        return difficulty;
    }

    public void setDifficulty(double difficulty) {
        this.difficulty = difficulty;
    }

    public String getGeneral_information() {
        return general_information;
    }

    public void setGeneral_information(String general_information) {
        this.general_information = general_information;
    }

    public double getTrigger_distance() {
        return trigger_distance;
    }

    public void setTrigger_distance(double trigger_distance) {
        this.trigger_distance = trigger_distance;
    }

    public double getClose_trigger_distance() {
        return close_trigger_distance;
    }

    public void setClose_trigger_distance(double close_trigger_distance) {
        this.close_trigger_distance = close_trigger_distance;
    }

    public String getOnsite_instructions() {
        return onsite_instructions;
    }

    public void setOnsite_instructions(String onsite_instructions) {
        this.onsite_instructions = onsite_instructions;
    }

    public int getDone() {
        return done;
    }

    public void setDone(int done) {
        this.done = done;
    }

    public int getDone_trigger() {
        return done_trigger;
    }

    public void setDone_trigger(int done_trigger) {
        this.done_trigger = done_trigger;
    }

    public boolean isDone() {

        // Any nonzero value counts as done, not only 1.
        return this.done != 0;
    }

    public Location getLocation() {
        // The point's name is passed as the Location provider string; only latitude and longitude
        // are set.
        Location qp_location = new Location(this.name);
        qp_location.setLatitude(this.latitude);
        qp_location.setLongitude(this.longitude);
        return qp_location;
    }

    public void setCurrentLocation(Location mlocation) {
        // Stores the position and the distance in meters on the ignored fields; no getter here
        // returns them.
        this.current_lat = mlocation.getLatitude();
        this.current_lon = mlocation.getLongitude();
        Location point = new Location(getName());
        point.setLatitude(this.getLatitude());
        point.setLongitude(this.getLongitude());
        this.mDistance = point.distanceTo(mlocation);
    }

    /**
     * Lower numbers mean nearer: done gives 3 whatever the distance, then 0 within
     * close_trigger_distance, 1 up to trigger_distance, else 2. For example, with radii 20 and 100
     * meters, a distance of 50 gives 1 and 150 gives 2.
     */
    public int getPriority(Location where_i_am) {
        double distance = where_i_am.distanceTo(this.getLocation());
        // Checked before the distances, so a done point never returns 0 or 1 even if the user
        // stands on it.
        if (isDone())
            return 3;
        if (distance <= this.close_trigger_distance)
            return 0;
        if (distance > this.close_trigger_distance &&
                distance <= this.trigger_distance)
            return 1;
        return 2;
    }

    /**
     * Same meter distance that getPriority measures, without ranking it.
     */
    public double getDistance(Location where_i_am) {
        double distance = where_i_am.distanceTo(this.getLocation());
        return distance;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

}

package com.garrilia.story.utils;

import com.google.gson.Gson;

import java.util.ArrayList;

import renvolix.AwardJsonUtil;
import renvolix.H5AwardList;
import renvolix.H5AwardState;
import renvolix.MmkvStore;
import renvolix.Point2;

/**
 * The H5 page's award state (WebBridgeHandler), kept where ZennoVikPlugin keeps it: post adds an
 * award (x its type, y its state) to the saved list, getDeviceInfo gives the list's JSON as the
 * page reads it, "" when there is none.
 */
public final class Reporter {
    private static final String KEY = "h5_award_state";

    private Reporter() {
    }

    private static H5AwardList load() {
        try {
            H5AwardList list = new Gson().fromJson(MmkvStore.getString(KEY), H5AwardList.class);
            return list != null ? list : new H5AwardList(new ArrayList<>());
        } catch (Exception e) {
            return new H5AwardList(new ArrayList<>());
        }
    }

    public static void post(Point2 award) {
        H5AwardList list = load();
        H5AwardState state = new H5AwardState(award.getX());
        state.state = award.getY();
        list.awards.add(state);
        MmkvStore.putValue(new Gson().toJson(list), KEY);
    }

    public static String getDeviceInfo() {
        H5AwardList list = load();
        return list.awards.isEmpty() ? "" : AwardJsonUtil.toJson(list);
    }
}

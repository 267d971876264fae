/*
 * Pairs a RankData list with a separate ownRank entry; the constructor replaces the default empty
 * list with the given one.
 */
package com.fenritro.finddiff.bean;

import java.util.ArrayList;
import java.util.List;

public class LeaderBoard {
    public List<RankData> rankList = new ArrayList<>();
    public RankData ownRank;
    public LeaderBoard(List<RankData> rankList, RankData ownRank) {
        this.rankList = rankList;
        this.ownRank = ownRank;
    }
}

/*
 * Lets one observer class serve two screens, chosen by the type given at construction. Type 0
 * watches LoadFragment's download-ready flag and moves on to the play screen. Any other type
 * renders a LeaderBoard into RankFragment. The held fragment is cast according to the type, so
 * pairing a type with the other kind of fragment throws ClassCastException on the first change.
 */
package app.finddiff.ui;

import android.os.Bundle;

import androidx.lifecycle.Observer;

import app.game.AppUtils;

import com.fenritro.finddiff.R;
import com.fenritro.finddiff.bean.LeaderBoard;
import com.fenritro.finddiff.bean.RankData;
import com.fenritro.finddiff.fragment.LoadFragment;
import com.fenritro.finddiff.fragment.RankFragment;

import java.util.List;

public final class LoadRankObserver implements Observer {
    public final int type;
    public final NavigationFragment fragment;

    public LoadRankObserver(NavigationFragment navigationFragment, int type) {
        this.type = type;
        this.fragment = navigationFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0:
                Boolean aBoolean = (Boolean) obj;
                LoadFragment loadFragment = (LoadFragment) this.fragment;
                // Setting the flag back to false before navigating means a true value delivered
                // again cannot navigate twice. The false that this setValue delivers back here
                // does nothing.
                if (aBoolean) {
                    loadFragment.loadViewModel.downloadReady.setValue(Boolean.FALSE);
                    // When navigationLocked is set, the flag is still cleared but no navigation
                    // happens. Otherwise the name, type and from_splash arguments are carried to
                    // the play screen, with from_load added.
                    if (!loadFragment.navigationLocked) {
                        loadFragment.navigated = true;
                        Bundle bundle = new Bundle();
                        bundle.putString("name", loadFragment.getArguments().getString("name", ""));
                        bundle.putInt("type", loadFragment.getArguments().getInt("type", 0));
                        bundle.putBoolean("from_load", true);
                        bundle.putBoolean("from_splash", loadFragment.getArguments().getBoolean("from_splash", false));
                        loadFragment.navigate(R.id.action_load_to_play, bundle);
                        loadFragment.statsViewModel.weekData.setValue(1);
                    }
                }
                break;
            default:
                LeaderBoard leaderBoard = (LeaderBoard) obj;
                RankFragment rankFragment = (RankFragment) this.fragment;
                // The first three entries fill the podium slots one by one, so a list of two
                // leaves the third slot showing whatever it held before. Entries from index 3 on
                // go to the adapter, which is left untouched when there are three or fewer.
                if (leaderBoard.rankList.size() >= 1) {
                    rankFragment.binding.topNameOne.setText(leaderBoard.rankList.get(0).name);
                    rankFragment.binding.topScoreOne.setText(AppUtils.formatWithCommas(leaderBoard.rankList.get(0).score));
                }
                if (leaderBoard.rankList.size() >= 2) {
                    rankFragment.binding.topNameTwo.setText(leaderBoard.rankList.get(1).name);
                    rankFragment.binding.topScoreTwo.setText(AppUtils.formatWithCommas(leaderBoard.rankList.get(1).score));
                }
                if (leaderBoard.rankList.size() >= 3) {
                    rankFragment.binding.topNameThree.setText(leaderBoard.rankList.get(2).name);
                    rankFragment.binding.topScoreThree.setText(AppUtils.formatWithCommas(leaderBoard.rankList.get(2).score));
                }
                if (leaderBoard.rankList.size() > 3) {
                    List<RankData> subList = leaderBoard.rankList.subList(3, leaderBoard.rankList.size());
                    rankFragment.rankAdapter.setItems(subList);
                }
                // The own-rank text becomes "100+" above 100 and gets a leading zero when it is
                // one character long. For example, 7 becomes "07", 42 stays "42", and 150 becomes
                // "100+".
                String valueOf = String.valueOf(leaderBoard.ownRank.index);
                if (leaderBoard.ownRank.index > 100) {
                    valueOf = "100+";
                }
                if (valueOf.length() == 1) {
                    valueOf = "0".concat(valueOf);
                }
                rankFragment.binding.myRankText.setText(valueOf);
                rankFragment.binding.myNameText.setText(leaderBoard.ownRank.name);
                rankFragment.binding.myScoreText.setText(AppUtils.formatWithCommas(leaderBoard.ownRank.score));
                break;
        }
    }
}

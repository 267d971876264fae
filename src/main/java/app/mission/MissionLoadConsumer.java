/*
 * Routes results from database streams, network callbacks and index scans into MissionViewModel,
 * and the kind fixed at construction chooses the action. List kinds publish into the matching
 * LiveData. Kind 1 decides whether bundled home data is merged or inserted, kind 2 seeds the
 * database, and kind 7 starts image downloads. Calls are expected on the main thread, because
 * setValue requires it.
 */
package app.mission;

import app.game.DownloadManager;
import app.game.LocalData;
import app.game.ReactiveHelper;
import app.rx.ActionObserver;
import app.rx.CallableCompletable;
import app.rx.Completable;
import app.rx.Consumer;
import app.rx.ObserveOnSubscriber;
import app.scheduler.HandlerScheduler;
import app.scheduler.MainThreadSchedulers;
import app.scheduler.Schedulers;
import app.util.LogUtil;

import com.fenritro.finddiff.bean.MissionData;

import java.util.List;
import java.util.Set;

public final class MissionLoadConsumer implements Consumer {

    public final MissionViewModel viewModel;

    public MissionLoadConsumer(MissionViewModel viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    /**
     * Selects the branch in accept. The value's runtime type must match what that branch casts to,
     * or a ClassCastException follows.
     */
    public final int kind;

    @Override
    public void accept(Object value) {
        switch (kind) {
            case 0:
                List<MissionData> themeList = (List<MissionData>) value;
                // An empty list is ignored, so the LiveData keeps its previous value rather than
                // being cleared.
                if (themeList.size() > 0) {
                    viewModel.themeMissions.setValue(themeList);
                }
                break;
            case 1:
                List<MissionData> storedMissions = (List<MissionData>) value;
                // Stored rows mean the database was already seeded, so the flag is set here even
                // if initDatabase never ran.
                if (storedMissions.size() > 0) {
                    LocalData.prefs.edit().putBoolean("isInitDataBase", true).apply();
                    LocalData.prefs.getInt("homeVersion", 0);
                    int homeVersion = LocalData.prefs.getInt("homeVersion", 0);
                    // For homeVersion 0 through 3, the bundled data is merged into existing rows
                    // on the io scheduler. HomeVersionAction(1) then stores 4 on the main thread,
                    // so later calls skip the merge.
                    if (homeVersion < 4) {
                        HomeDataImporter importer = new HomeDataImporter(viewModel);
                        CallableCompletable callableCompletable = new CallableCompletable(importer, 0);
                        Completable completable = callableCompletable.subscribeOn(Schedulers.io);
                        HandlerScheduler mainThread = MainThreadSchedulers.getMainThread();
                        HomeVersionAction homeVersionAction = new HomeVersionAction(1);
                        ActionObserver actionObserver = new ActionObserver(homeVersionAction);
                        try {
                            // A NullPointerException passes through unchanged. Any other throwable
                            // is reported to ReactiveHelper.onError and rethrown as a
                            // NullPointerException carrying it as the cause, because accept cannot
                            // throw checked exceptions.
                            completable.subscribeActual(new ObserveOnSubscriber(actionObserver, mainThread));
                        } catch (NullPointerException npe) {
                            throw npe;
                        } catch (Throwable ex) {
                            app.rx.Exceptions.throwIfFatal(ex);
                            ReactiveHelper.onError(ex);
                            // 无法直接抛出其他异常，包装为 NullPointerException
                            NullPointerException npe = new NullPointerException("Actually not, but can't pass out an exception otherwise...");
                            npe.initCause(ex);
                            throw npe;
                        }
                        // Registered so that onCleared disposes the pending merge.
                        viewModel.disposables.add(actionObserver);
                    }
                } else {
                    // With no stored rows the bundled data is inserted instead; initDatabase does
                    // nothing once isInitDataBase is true.
                    viewModel.initDatabase();
                }
                break;
            case 2:
                viewModel.initDatabase();
                break;
            case 4:
                List<MissionData> specialList = (List<MissionData>) value;
                if (specialList.size() > 0) {
                    viewModel.specialMissions.setValue(specialList);
                }
                break;
            case 5:
                List<MissionData> mainAndSpecialList = (List<MissionData>) value;
                if (mainAndSpecialList.size() > 0) {
                    viewModel.mainAndSpecialMissions.setValue(mainAndSpecialList);
                }
                break;
            case 6:
                List<MissionData> mainList = (List<MissionData>) value;
                if (mainList.size() > 0) {
                    viewModel.mainMissions.setValue(mainList);
                }
                break;
            case 7:
                Set<Integer> indexes = (Set<Integer>) value;
                // For each index, the URL is the CDN base plus the p_-prefixed zip name. A URL
                // already listed in DownloadManager.tasks is skipped, so the same file is not
                // queued again while its task is listed.
                for (int i : indexes) {
                    String imgName = LogUtil.buildFileName(i, "p_", ".zip");
                    String url = DownloadManager.CDN_URL + imgName;
                    boolean isLoading = false;
                    // This is the same lock DownloadCallback takes when it removes finished or
                    // failed tasks.
                    synchronized (DownloadManager.tasks) {
                        for (int j = 0; j < DownloadManager.tasks.size(); j++) {
                            if (DownloadManager.tasks.get(j).url.equals(url)) {
                                isLoading = true;
                                break;
                            }
                        }
                    }
                    if (!isLoading) {
                        DownloadCallback callback = new DownloadCallback();
                        DownloadManager.download(imgName, callback);
                    }
                }
                break;
            // Handles kind 8 from the daily stream, and any other unlisted kind, by publishing the
            // list into dailyMissions.
            default:
                List<MissionData> dailyList = (List<MissionData>) value;
                if (dailyList.size() > 0) {
                    viewModel.dailyMissions.setValue(dailyList);
                }
                break;
        }
    }

}

package app.mission;

import app.download.DownloadTask;
import app.game.DownloadManager;
import app.game.LocalData;
import app.game.ReactiveHelper;
import app.rx.ActionObserver;
import app.rx.CallableCompletable;
import app.rx.Completable;
import app.rx.Consumer;
import app.rx.ObserveOnSubscriber;
import app.reactive.TaskScheduler;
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

    public final int kind;

    @Override
    public void accept(Object args1) {
        switch (kind) {
            case 0:
                List<MissionData> e = (List<MissionData>) args1;
                if (e.size() > 0) {
                    viewModel.themeMissions.setValue(e);
                }
                break;
            case 1:
                List<MissionData> e2 = (List<MissionData>) args1;
                if (e2.size() > 0) {
                    LocalData.prefs.edit().putBoolean("isInitDataBase", true).apply();
                    LocalData.prefs.getInt("homeVersion", 0);
                    int homeVersion = LocalData.prefs.getInt("homeVersion", 0);
                    if (homeVersion < 4) {
                        HomeDataImporter adConfig = new HomeDataImporter(viewModel);
                        CallableCompletable callableCompletable = new CallableCompletable(adConfig, 0);
                        TaskScheduler computation = Schedulers.io;
                        Completable completable = callableCompletable.subscribeOn(computation);
                        HandlerScheduler mainThread = MainThreadSchedulers.getMainThread();
                        HomeVersionAction homeVersionAction = new HomeVersionAction(1);
                        ActionObserver actionObserver = new ActionObserver(homeVersionAction);
                        try {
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
                        viewModel.disposables.add(actionObserver);
                    }
                } else {
                    viewModel.initDatabase();
                }
                break;
            case 2:
                viewModel.initDatabase();
                break;
            case 4:
                List<MissionData> e3 = (List<MissionData>) args1;
                if (e3.size() > 0) {
                    viewModel.specialMissions.setValue(e3);
                }
                break;
            case 5:
                List<MissionData> e4 = (List<MissionData>) args1;
                if (e4.size() > 0) {
                    viewModel.mainAndSpecialMissions.setValue(e4);
                }
                break;
            case 6:
                List<MissionData> e5 = (List<MissionData>) args1;
                if (e5.size() > 0) {
                    viewModel.mainMissions.setValue(e5);
                }
                break;
            case 7:
                Set<Integer> set = (Set<Integer>) args1;
                for (int i : set) {
                    String imgName = LogUtil.buildFileName(i, "p_", ".zip");
                    String url = androidx.activity.result.c_2.b("http://pics-cdn.example/pixel/pics/", imgName);
                    boolean isLoading = false;
                    synchronized (DownloadManager.tasks) {
                        for (int j = 0; j < DownloadManager.tasks.size(); j++) {
                            if (((DownloadTask) DownloadManager.tasks.get(j)).url.equals(url)) {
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
            default:
                List<MissionData> e9 = (List<MissionData>) args1;
                if (e9.size() > 0) {
                    viewModel.dailyMissions.setValue(e9);
                }
                break;
        }
    }

}

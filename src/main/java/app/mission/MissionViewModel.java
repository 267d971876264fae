/*
 * Holds the home screen state: mission groups loaded from the database, the local user record and
 * the leaderboard. The constructor subscribes five DAO streams on the io scheduler, observed on
 * the main thread, each paired with a MissionLoadConsumer whose kind picks the LiveData to fill;
 * every observer goes into disposables, which onCleared clears. User actions edit the UserData
 * object in place, republish it and save it through LocalData. Mission writes run as completables
 * on the io scheduler, and completing a theme mission unlocks the next one.
 */
package app.mission;

import android.app.Application;
import android.content.Context;
import android.telephony.TelephonyManager;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.game.AppUtils;
import app.game.LocalData;
import app.game.ReactiveHelper;
import app.game.SoundManager;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import app.network.GameServer;
import app.network.ResponseCallback;
import app.rx.ActionObserver;
import app.rx.Completable;
import app.rx.ConsumerObserver;
import app.rx.DisposableBag;
import app.rx.DisposableObserver;
import reactive.MissionDataFlowable;
import app.rx.ObserveOnSubscriber;
import app.scheduler.HandlerScheduler;
import app.scheduler.MainThreadSchedulers;
import app.scheduler.Schedulers;

import com.fenritro.finddiff.R;
import com.fenritro.finddiff.application.MainApplication;
import com.fenritro.finddiff.bean.AppDatabase;
import com.fenritro.finddiff.bean.CreateUserRequest;
import com.fenritro.finddiff.bean.LeaderBoardRequest;
import com.fenritro.finddiff.bean.MissionData;
import com.fenritro.finddiff.bean.UserData;
import com.google.gson.Gson;

import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * 首页关卡、用户数据与排行榜
 */
public final class MissionViewModel extends AndroidViewModel {

    /**
     * Collects every subscription made here, so onCleared can dispose them all and stop database
     * updates after the view model is cleared.
     */
    public final DisposableBag disposables;

    /**
     * These are raw LiveData. The mission fields hold List<MissionData> set by
     * MissionLoadConsumer, userData holds UserData, and callers cast on read.
     */
    public final MutableLiveData mainAndSpecialMissions;
    public final MutableLiveData mainMissions;
    public final MutableLiveData specialMissions;
    public final MutableLiveData dailyMissions;
    public final MutableLiveData themeMissions;
    public final MutableLiveData userData;
    /**
     * extraMissions and extraData are never written in this class.
     */
    public final MutableLiveData extraMissions;
    /**
     * Never given a new value in this class; loadLeaderBoard only re-sends the current one.
     */
    public final MutableLiveData leaderBoard;
    public final MutableLiveData extraData;

    public MissionViewModel(Application application) {
        super(application);

        disposables = new DisposableBag(1);

        mainAndSpecialMissions = new MutableLiveData();
        mainMissions = new MutableLiveData();

        specialMissions = new MutableLiveData();
        dailyMissions = new MutableLiveData();
        themeMissions = new MutableLiveData();
        userData = new MutableLiveData();

        extraMissions = new MutableLiveData();

        leaderBoard = new MutableLiveData();
        extraData = new MutableLiveData();

        // 获取主关卡及特殊关卡
        MissionDataFlowable mainAndSpecialFlowable = AppDatabase.getInstance().missionDataDAO().getMainAndSpecialMissionData()
                .subscribeOn(Schedulers.io)
                .observeOn(MainThreadSchedulers.getMainThread());
        // Kind 5 sends each emitted list to mainAndSpecialMissions. Observing on the main thread
        // is required because the consumer calls setValue.
        MissionLoadConsumer mainAndSpecialConsumer = new MissionLoadConsumer(this, 5);
        ConsumerObserver mainAndSpecialObserver = new ConsumerObserver(mainAndSpecialConsumer);
        mainAndSpecialFlowable.subscribe(mainAndSpecialObserver);
        // Added after subscribing, so the live database subscription is disposed in onCleared.
        disposables.add(mainAndSpecialObserver);

        // 获取主关卡
        MissionDataFlowable mainFlowable = AppDatabase.getInstance().missionDataDAO().getMainMissionData()
                .subscribeOn(Schedulers.io)
                .observeOn(MainThreadSchedulers.getMainThread());
        // Kind 6 fills mainMissions, which UnlockedIndexCollector and resetMissionsBefore read.
        MissionLoadConsumer mainConsumer = new MissionLoadConsumer(this, 6);
        ConsumerObserver mainObserver = new ConsumerObserver(mainConsumer);
        mainFlowable.subscribe(mainObserver);
        disposables.add(mainObserver);

        // 获取特殊关卡
        MissionDataFlowable specialFlowable = AppDatabase.getInstance().missionDataDAO().getSpecialMissionData()
                .subscribeOn(Schedulers.io)
                .observeOn(MainThreadSchedulers.getMainThread());
        // Kind 4 fills specialMissions.
        MissionLoadConsumer specialConsumer = new MissionLoadConsumer(this, 4);
        ConsumerObserver specialObserver = new ConsumerObserver(specialConsumer);
        specialFlowable.subscribe(specialObserver);
        disposables.add(specialObserver);

        // 获取每日挑战
        MissionDataFlowable dailyFlowable = AppDatabase.getInstance().missionDataDAO().getDailyMissionData()
                .subscribeOn(Schedulers.io)
                .observeOn(MainThreadSchedulers.getMainThread());
        // Kind 8 has no case of its own in MissionLoadConsumer and lands in the default branch,
        // which sets dailyMissions.
        MissionLoadConsumer dailyConsumer = new MissionLoadConsumer(this, 8);
        ConsumerObserver dailyObserver = new ConsumerObserver(dailyConsumer);
        dailyFlowable.subscribe(dailyObserver);
        disposables.add(dailyObserver);

        // 获取主题关卡
        MissionDataFlowable themeFlowable = AppDatabase.getInstance().missionDataDAO().getThemeMissionData(100, 9999)
                .subscribeOn(Schedulers.io)
                .observeOn(MainThreadSchedulers.getMainThread());
        // Kind 0 fills themeMissions, the list updateMission walks to unlock the next theme
        // mission.
        MissionLoadConsumer themeConsumer = new MissionLoadConsumer(this, 0);
        ConsumerObserver themeObserver = new ConsumerObserver(themeConsumer);
        themeFlowable.subscribe(themeObserver);
        disposables.add(themeObserver);

        // 获取用户信息
        loadUser();
    }

    @Override
    public final void onCleared() {
        // Disposes the database streams and pending writes registered in disposables.
        disposables.clear();
    }

    /* ================================================================ */

    /**
     * 提交看过广告的结果
     */
    public final void markVideoFinished() {
        // Changes the stored UserData object in place. setValue with the same instance is still
        // needed to notify observers, and saveUserData persists the record. Does nothing while no
        // user is loaded.
        if (this.userData.getValue() != null) {
            UserData userData = (UserData) this.userData.getValue();
            userData.isFinishVideo = true;
            this.userData.setValue(userData);
            LocalData.saveUserData(userData);
        }
    }

    /**
     * 添加提示数
     *
     * @param hintNum num
     */
    public final void addHints(int hintNum) {
        // hintNum is added as given, so a negative value removes hints. The record is saved before
        // observers are told.
        if (this.userData.getValue() != null) {
            ((UserData) this.userData.getValue()).totalHintNum += hintNum;
            LocalData.saveUserData((UserData) this.userData.getValue());
            this.userData.setValue((UserData) this.userData.getValue());
        }
    }

    /**
     * 领取奖励
     */
    public final void receiveReward(int rewardIndex) {
        // Example: rewardIndex 0, 1 or 2 sets its own received flag and adds 500 to weekScore,
        // dailyScore and totalScore. Index 3 marks the video finished and received and adds 1
        // hint. Index 4 marks the week reward received and adds 5 hints. Received flags are not
        // checked first, so each call grants again. An unknown index changes nothing but still
        // republishes and saves.
        if (this.userData.getValue() != null) {
            UserData userData = (UserData) this.userData.getValue();
            if (rewardIndex == 0) {
                userData.isReceiveLogin = true;
                userData.weekScore += 500;
                userData.dailyScore += 500;
                userData.totalScore += 500;
            } else if (rewardIndex == 1) {
                userData.isReceiveFinishImage = true;
                userData.weekScore += 500;
                userData.dailyScore += 500;
                userData.totalScore += 500;
            } else if (rewardIndex == 2) {
                userData.isReceiveDailyScore = true;
                userData.weekScore += 500;
                userData.dailyScore += 500;
                userData.totalScore += 500;
            } else if (rewardIndex == 3) {
                userData.isFinishVideo = true;
                userData.isReceiveFinishVideo = true;
                userData.totalHintNum += 1;
            } else if (rewardIndex == 4) {
                userData.isReceiveWeekScore = true;
                userData.totalHintNum += 5;
            }
            this.userData.setValue(userData);
            LocalData.saveUserData(userData);
        }
    }

    /**
     * settingType 0 toggles music, 1 sound, 2 notifications and 3 vibration. Any other value saves
     * the record unchanged.
     */
    public final void toggleSetting(int settingType) {
        if (this.userData.getValue() != null) {
            UserData userData = (UserData) this.userData.getValue();
            if (settingType == 0) {
                userData.isOpenMusic = !userData.isOpenMusic;
                if (userData.isOpenMusic) {
                    // Turning music on calls AppUtils.playBgm only when no player exists, then
                    // starts the player. Turning it off pauses an existing player.
                    if (AppUtils.bgmPlayer == null) {
                        AppUtils.playBgm(MainApplication.appContext);
                    }
                    AppUtils.bgmPlayer.start();
                } else if (AppUtils.bgmPlayer != null) {
                    AppUtils.bgmPlayer.pause();
                }
            } else if (settingType == 1) {
                userData.isOpenSound = !userData.isOpenSound;
                if (userData.isOpenSound) {
                    // Saved before the click sound plays, so the stored record already has sound
                    // on when playClickSound runs.
                    LocalData.saveUserData(userData);
                    SoundManager.getInstance().playClickSound();
                }
            } else if (settingType == 2) {
                userData.isOpenNotification = !userData.isOpenNotification;
            } else if (settingType == 3) {
                userData.isOpenVibration = !userData.isOpenVibration;
                if (userData.isOpenVibration && ReactiveHelper.vibrator != null) {
                    // Gives a short 50 ms pulse as feedback, only when a vibrator is available.
                    ReactiveHelper.vibrator.vibrate(50);
                }
            }
            this.userData.setValue(userData);
            LocalData.saveUserData(userData);
        }
    }

    public final void loadUser() {
        // Publishes the locally saved user first, so observers get it before any network call.
        UserData userData = LocalData.getUserData();
        this.userData.setValue(userData);
        // An empty uid means the user is not registered yet, so a create-user request is posted
        // with the player's country id.
        if (this.userData.getValue() != null && ((UserData) this.userData.getValue()).uid.length() == 0) {
            MissionLoadConsumer consumer = new MissionLoadConsumer(this, 3);
            GameServer.init();
            Context appContext = MainApplication.appContext;
            TelephonyManager telephonyManager = (TelephonyManager) appContext.getSystemService(Context.TELEPHONY_SERVICE);
            // The SIM country is uppercased to match the locale form. With no SIM country, the
            // default locale's country is used.
            String country_code = telephonyManager.getSimCountryIso().toUpperCase();
            if (country_code.length() == 0) {
                country_code = Locale.getDefault().getCountry();
            }
            // 按国家代码查找对应编号，找不到时为 "0"
            String countryIdText = "0";
            if (country_code.length() > 0) {
                // Each CountryCodes entry is read as "id,code". Example: for code XY and an entry
                // "7, XY", the trimmed second part matches and countryIdText becomes "7". With no
                // match it stays "0".
                for (String countryCodes : appContext.getResources().getStringArray(R.array.CountryCodes)) {
                    String[] split = countryCodes.split(",");
                    if (split[1].trim().equals(country_code.trim())) {
                        countryIdText = split[0];
                        break;
                    }
                }
            }
            int countryId = 0;
            try {
                // A non-numeric id is logged and countryId stays 0.
                countryId = Integer.parseInt(countryIdText);
            } catch (Exception e) {
                e.printStackTrace();
            }
            CreateUserRequest createUserRequest = new CreateUserRequest(countryId);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GameServer.gson.toJson(createUserRequest));
            // Sent asynchronously. The response goes to a kind-3 MissionLoadConsumer through
            // ResponseCallback, tagged 0.
            GameServer.api.post(body).enqueue(new ResponseCallback(consumer, 0));
        }
        // Just after a registration request the uid is still empty, because the response has not
        // arrived yet. So the leaderboard is only requested for users who are already registered.
        if (userData.uid.length() > 0) {
            loadLeaderBoard();
        }
    }

    public final void loadLeaderBoard() {
        // Re-sends the cached leaderboard so observers redraw at once, before the fresh request
        // returns.
        if (leaderBoard.getValue() != null) {
            // 重新通知观察者
            leaderBoard.setValue(leaderBoard.getValue());
        }
        MissionLoadConsumer consumer = new MissionLoadConsumer(this, 3);
        GameServer.init();
        // Reads the uid from LocalData rather than the userData LiveData, so it sees the last
        // saved record.
        UserData userData = LocalData.getUserData();
        if (userData.uid.length() > 0) {
            LeaderBoardRequest leaderBoardRequest = new LeaderBoardRequest(userData.uid);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), GameServer.gson.toJson(leaderBoardRequest));
            // Tagged 6 for ResponseCallback; without a uid no request is sent.
            GameServer.api.post(body).enqueue(new ResponseCallback(consumer, 6));
        }
    }

    // 将 home 的内容导入数据库
    public final void initDatabase() {
        try {
            // Runs only until isInitDataBase is set. The flag is written by HomeVersionAction(0)
            // after the insert completes, or by the kind-1 consumer when rows already exist.
            if (!LocalData.prefs.getBoolean("isInitDataBase", false)) {
                InputStream in = MainApplication.appContext.getAssets().open("home.txt");
                int length = in.available();
                byte[] bytes = new byte[length];
                in.read(bytes);
                in.close();
                String json = new String(bytes, "utf-8");
                // 加载本地
                Gson gson = new Gson();
                Type type = new MissionListTypeToken().getType();
                // Parses the whole asset into MissionData rows, using MissionListTypeToken to keep
                // the element type.
                List<MissionData> datas = gson.fromJson(json, type);
                // 保存数据
                Completable completableInsert = AppDatabase.getInstance().missionDataDAO().insert(datas)
                        .subscribeOn(Schedulers.io);
                HandlerScheduler mainThread = MainThreadSchedulers.getMainThread();
                HomeVersionAction homeVersionAction = new HomeVersionAction(0);
                ActionObserver actionObserver = new ActionObserver(homeVersionAction);
                try {
                    // Inserts on the io scheduler, then runs HomeVersionAction(0) on the main
                    // thread, which stores homeVersion 4 and the init flag.
                    completableInsert.subscribeActual(new ObserveOnSubscriber(actionObserver, mainThread));
                } catch (NullPointerException npe) {
                    throw npe;
                } catch (Throwable ex) {
                    app.rx.Exceptions.throwIfFatal(ex);
                    ReactiveHelper.onError(ex);
                    // 无法直接抛出其他异常，包装为 NullPointerException
                    NullPointerException npe = new NullPointerException("Actually not, but can't pass out an exception otherwise...");
                    npe.initCause(ex);
                    // This NullPointerException is thrown inside the outer try, so the outer catch
                    // logs it and it does not reach the caller.
                    throw npe;
                }
                disposables.add(actionObserver);
            }
        } catch (Exception e) {
            // Any failure, such as a missing asset or bad JSON, leaves the flag unset, so a later
            // call tries again.
            e.printStackTrace();
        }
    }

    public final void resetMission(MissionData missionData) {
        // Restores a mission to its starting state: 5 hearts, no found spots, zero score and not
        // completed. wasComplete and lock are left as they are.
        missionData.heart = 5;
        missionData.findList = new ArrayList<>();
        missionData.score = 0;
        missionData.completed = 0;
        updateMission(missionData);
    }

    /* ================================================================ */

    // 重置关卡进度，index 小于 mainResume 的主关卡标记为已完成
    public final void resetMissionsBefore(int mainResume) {
        // Example: with mainResume 10, main missions with index below 10 get completed and
        // wasComplete 1, and the rest get 0. All special missions are reset to 0. Both lists are
        // edited in place without setValue. All changed rows are written in one updateMissions
        // call, which is skipped when both lists are missing or empty.
        ArrayList missions = new ArrayList<>();
        if (mainMissions.getValue() != null) {
            for (int i = 0; i < ((List) mainMissions.getValue()).size(); i++) {
                MissionData mainMission = (MissionData) ((List) mainMissions.getValue()).get(i);
                mainMission.heart = 5;
                // 清空找到的不同点
                mainMission.findList = new ArrayList<>();
                // 清空分数
                mainMission.score = 0;
                if (mainMission.index < mainResume) {
                    mainMission.completed = 1;
                    mainMission.wasComplete = 1;
                    ((List) mainMissions.getValue()).set(i, mainMission);
                } else {
                    mainMission.completed = 0;
                    mainMission.wasComplete = 0;
                    ((List) mainMissions.getValue()).set(i, mainMission);
                }
            }
            missions.addAll((Collection) mainMissions.getValue());
        }
        if (specialMissions.getValue() != null) {
            for (int i = 0; i < ((List) specialMissions.getValue()).size(); i++) {
                MissionData specialMission = (MissionData) ((List) specialMissions.getValue()).get(i);
                specialMission.heart = 5;
                specialMission.findList = new ArrayList<>();
                specialMission.score = 0;
                specialMission.completed = 0;
                specialMission.wasComplete = 0;
                ((List) specialMissions.getValue()).set(i, specialMission);
            }
            missions.addAll((Collection) specialMissions.getValue());
        }
        if (missions.size() > 0) {
            updateMissions(missions);
        }
    }

    public final void resetThemeMission(MissionData missionData) {
        // Unlike resetMission, this also sets lock to 0.
        missionData.lock = 0;
        missionData.heart = 5;
        missionData.findList = new ArrayList<>();
        missionData.score = 0;
        missionData.completed = 0;
        updateMission(missionData);
    }

    /* ================================================================ */

    /**
     * 关卡更新结果
     * <p>
     * 如果是主题关卡完成，解锁同类型的下一关
     */
    public final void updateMission(MissionData missionData) {
        // Writes the row on the io scheduler. The completion is observed on the main thread, and
        // the observer is kept in disposables.
        Completable completableUpdate = AppDatabase.getInstance().missionDataDAO().update(missionData)
                .subscribeOn(Schedulers.io);
        HandlerScheduler mainThread = MainThreadSchedulers.getMainThread();
        DisposableObserver observer = new DisposableObserver(1);
        // A NullPointerException passes through. Other throwables are reported to
        // ReactiveHelper.onError and rethrown as a NullPointerException with the original as its
        // cause, which reaches the caller here.
        try {
            completableUpdate.subscribeActual(new ObserveOnSubscriber(observer, mainThread));
        } catch (NullPointerException npe) {
            throw npe;
        } catch (Throwable ex) {
            app.rx.Exceptions.throwIfFatal(ex);
            ReactiveHelper.onError(ex);
            NullPointerException npe = new NullPointerException("Actually not, but can't pass out an exception otherwise...");
            npe.initCause(ex);
            throw npe;
        }
        disposables.add(observer);
        // Example: completing theme mission type 2 index 4 unlocks the locked type 2 index 5 and
        // saves it through a recursive call. The recursion goes further only when the unlocked
        // mission already has completed 1.
        if (missionData.isTheme() && missionData.completed == 1 && themeMissions.getValue() != null) {
            Iterator<MissionData> it = ((List<MissionData>) themeMissions.getValue()).iterator();
            while (it.hasNext()) {
                MissionData nextData = it.next();
                if (nextData.type == missionData.type && nextData.index == missionData.index + 1 && nextData.lock == 1) {
                    nextData.lock = 0;
                    updateMission(nextData);
                }
            }
        }
    }

    public final void updateMissions(ArrayList arrayList) {
        // Batch form of updateMission, used by resetMissionsBefore: one write for the whole list,
        // with no theme unlocking.
        Completable completableUpdateList = AppDatabase.getInstance().missionDataDAO().updateList(arrayList)
                .subscribeOn(Schedulers.io);
        HandlerScheduler mainThread = MainThreadSchedulers.getMainThread();
        DisposableObserver observer = new DisposableObserver(1);
        try {
            completableUpdateList.subscribeActual(new ObserveOnSubscriber(observer, mainThread));
        } catch (NullPointerException npe) {
            throw npe;
        } catch (Throwable ex) {
            app.rx.Exceptions.throwIfFatal(ex);
            ReactiveHelper.onError(ex);
            NullPointerException npe = new NullPointerException("Actually not, but can't pass out an exception otherwise...");
            npe.initCause(ex);
            throw npe;
        }
        disposables.add(observer);
    }

}

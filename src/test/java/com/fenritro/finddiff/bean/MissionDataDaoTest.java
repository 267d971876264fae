/*
 * Tests the Room DAO for missions together with the app's own Rx classes around it: blocking
 * queries, a Flowable that emits again after a change, Completable and Single calls run on the io
 * scheduler and delivered on the main looper, and a failed write reaching the global error
 * handler. setUp wires the context, LocalData and the database before each test. Blocking calls go
 * through io because Room refuses the test thread, and await idles the main looper until an
 * asynchronous result has arrived.
 */
package com.fenritro.finddiff.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.database.sqlite.SQLiteConstraintException;
import android.graphics.Rect;
import android.os.Looper;

import app.game.LocalData;
import app.game.ReactiveHelper;
import app.rx.ActionObserver;
import app.rx.ConsumerObserver;
import app.rx.DisposableObserver;
import app.rx.ObserveOnSingleObserver;
import app.rx.ObserveOnSubscriber;
import app.scheduler.MainThreadSchedulers;
import app.scheduler.Schedulers;

import com.fenritro.finddiff.application.MainApplication;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class MissionDataDaoTest {

    MissionDataDAO dao;

    @Before
    public void setUp() {
        // The static context is set first, so the setup calls that follow run with the test's
        // application in place.
        MainApplication.appContext = RuntimeEnvironment.getApplication();
        LocalData.init();
        AppDatabase.create(MainApplication.appContext);
        // The tests expect the main mission list to be empty at first; the first emission in the
        // flowable test checks this.
        dao = AppDatabase.getInstance().missionDataDAO();
    }

    static MissionData mission(String name, int index, int type) {
        MissionData m = new MissionData();
        m.name = name;
        m.index = index;
        m.type = type;
        return m;
    }

    /** Room refuses the main thread, which is the test's thread. */
    static <T> T io(Callable<T> work) throws Exception {
        // Each call makes a new single-thread executor, and get() blocks; a failure in the work
        // comes back wrapped in an ExecutionException.
        return Executors.newSingleThreadExecutor().submit(work).get();
    }

    static void await(BooleanSupplier done) throws InterruptedException {
        // Up to 500 rounds of idle plus a 10 ms sleep, about five seconds, then one last idle so a
        // result posted just at the end still counts.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void queriesSelectByTypeAndKeepListColumns() throws Exception {
        // Rows go in out of order, with index 2 first; the main query returns only type 0, sorted
        // by index, so img_1 comes first and img_2 second.
        MissionData first = mission("img_2", 2, 0);
        first.rectList = new ArrayList<>(Arrays.asList(new Rect(1, 2, 3, 4)));
        first.findList = null;
        io(() -> {
            dao.insertBlock(Arrays.asList(first, mission("img_1", 1, 0), mission("sp_1", 1, 1),
                    mission("d_9", 9, 2), mission("animal_1", 1, 100)));
            return null;
        });
        List<MissionData> main = io(dao::getMainMissionDataBlock);
        assertEquals("img_1", main.get(0).name);
        // The rect list must come back equal after the round trip, and a null list must stay null.
        assertEquals(new Rect(1, 2, 3, 4), main.get(1).rectList.get(0));
        assertNull(main.get(1).findList);
        // Types 1 and 2 fall under the special and daily queries; the type 100 row appears in none
        // of the three.
        assertEquals(1, io(dao::getSpecialMissionDataBlock).size());
        assertEquals(9, io(dao::getDailyMissionDataBlock).get(0).index);
        assertEquals("img_2", io(() -> dao.getMainMissionDataByIndexBlock(2)).name);
        assertNull(io(() -> dao.getMissionDataByNameBlock("none")));
    }

    @Test
    public void flowableEmitsAgainOnChangeUntilDisposed() throws Exception {
        List<List<MissionData>> seen = new ArrayList<>();
        List<Thread> threads = new ArrayList<>();
        ConsumerObserver observer = new ConsumerObserver(list -> {
            threads.add(Thread.currentThread());
            seen.add((List<MissionData>) list);
        });
        dao.getMainMissionData().subscribeOn(Schedulers.io)
                .observeOn(MainThreadSchedulers.getMainThread()).subscribe(observer);
        // The first emission is the table as it is at subscription, still empty.
        await(() -> seen.size() == 1);
        assertEquals(0, seen.get(0).size());

        io(() -> {
            dao.insertBlock(mission("img_1", 1, 0));
            return null;
        });
        await(() -> seen.size() == 2);
        // The change emission is delivered on the main looper thread, because observeOn uses the
        // main scheduler.
        assertSame(Looper.getMainLooper().getThread(), threads.get(1));
        assertEquals("img_1", seen.get(1).get(0).name);

        observer.dispose();
        io(() -> {
            dao.insertBlock(mission("img_2", 2, 0));
            return null;
        });
        // After dispose, 300 ms and one idle give any late emission time to arrive; the count must
        // stay at 2.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, seen.size());
    }

    @Test
    public void singleAndCompletableRunOnIoAndDeliverOnMain() throws Exception {
        // Room refuses to run either on the main thread, so a result means they ran on io.
        boolean[] inserted = new boolean[1];
        // subscribeActual is called directly with an ObserveOnSubscriber that hands completion to
        // the main scheduler, so the flag is set on the main looper.
        dao.insert(mission("img_1", 1, 0)).subscribeOn(Schedulers.io).subscribeActual(
                new ObserveOnSubscriber(new ActionObserver(() -> inserted[0] = true), MainThreadSchedulers.getMainThread()));
        await(() -> inserted[0]);

        List<Object> result = new ArrayList<>();
        ConsumerObserver observer = new ConsumerObserver(result::add, result::add, 1);
        ObserveOnSingleObserver onMain = new ObserveOnSingleObserver(observer, MainThreadSchedulers.getMainThread());
        // onMain is linked to onIo before the work is scheduled, so the chain is complete before
        // the io thread can produce the list.
        ObserveOnSubscriber onIo = new ObserveOnSubscriber(onMain, dao.getMainMissionDataSingle());
        onMain.onSubscribeSingle(onIo);
        Schedulers.io.scheduleDirect(onIo);
        await(() -> result.size() == 1);
        assertEquals("img_1", ((List<MissionData>) result.get(0)).get(0).name);
    }

    @Test
    public void failedWriteReachesTheErrorHandler() throws Exception {
        List<Throwable> errors = new ArrayList<>();
        // The handler is replaced to collect errors and is reset to null in finally, so other
        // tests do not see it.
        ReactiveHelper.setErrorHandler(errors::add);
        try {
            MissionData m = mission("img_1", 1, 0);
            io(() -> {
                // The same mission is first inserted blocking, so the second insert below, through
                // Rx, fails on a constraint.
                dao.insertBlock(m);
                return null;
            });
            dao.insert(m).subscribeOn(Schedulers.io).subscribeActual(
                    new ObserveOnSubscriber(new DisposableObserver(1), MainThreadSchedulers.getMainThread()));
            await(() -> errors.size() == 1);
            // The handler gets a wrapper whose cause is the SQLiteConstraintException from the
            // duplicate insert.
            assertTrue(errors.get(0).getCause() instanceof SQLiteConstraintException);
        } finally {
            ReactiveHelper.setErrorHandler(null);
        }
    }
}

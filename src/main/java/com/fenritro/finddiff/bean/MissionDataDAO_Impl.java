/*
 * Maps MissionData objects to rows of the MissionData table in a Room database and back. Writes go
 * through three statement adapters built in the constructor: inserts and updates bind 21 columns,
 * turning the four list fields into JSON text with Gson, while deletes bind only the name. Most
 * writes come both as a Completable wrapping a Callable and as a blocking variant run on the
 * calling thread, each inside a transaction on the shared database. Reads select rows by type,
 * type range, index or name, decode the JSON columns through MissionListConverter, and return
 * lists, single objects or re-running Room flowables.
 */
package com.fenritro.finddiff.bean;

import android.database.Cursor;
import android.graphics.Rect;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.NonEmptyCallable;

import com.bumptech.glide.e_2;
import com.google.gson.Gson;

import app.rx.CallableCompletable;
import app.rx.Completable;
import app.rx.CallableSingle;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import reactive.MissionDataFlowable;
import reactive.MissionDataSingle;

/**
 * Implements MissionDataDAO on top of the RoomDatabase handed to the constructor. Its four fields
 * are final and set once there, and no method changes them afterwards. Write methods reuse the
 * three adapters. Read methods acquire a fresh query object on each call, so read parameters such
 * as a name or a type range are bound per call and do not carry over from one call into the next.
 */
public final class MissionDataDAO_Impl implements MissionDataDAO {
    /**
     * Database that every adapter and method goes through. Transactions opened with
     * beginTransaction here cover the adapter writes because the adapters were built on this same
     * instance in the constructor, so a commit or rollback applies to exactly the rows those
     * adapters touched inside it.
     */
    private final RoomDatabase __db;

    /**
     * Turns one MissionData, or a list of them, into INSERT statements. Both insert overloads and
     * both insertBlock overloads use it, so its bind order alone fixes which field lands in which
     * column for every inserted row.
     */
    private final EntityInsertionAdapter<MissionData> __insertionAdapterOfMissionData;

    /**
     * Deletes a row chosen by the object's name. Only the delete method uses it, and the other
     * fields of the passed object play no part in which row is removed.
     */
    private final EntityDeletionOrUpdateAdapter<MissionData> __deletionAdapterOfMissionData;

    /**
     * Rewrites all 21 stored columns of the row whose name equals the object's name. update,
     * updateBlock, updateList and updateListBlock share it, so a change to its column list or bind
     * order affects all four at once.
     */
    private final EntityDeletionOrUpdateAdapter<MissionData> __updateAdapterOfMissionData;

    /**
     * Builds the adapters once per DAO. In each adapter the SQL returned by createQuery and the
     * code in bind must agree on the count and order of placeholders, because values are bound by
     * position number, not by column name; a column added to one side and not the other shifts
     * every later value into the wrong column.
     */
    public MissionDataDAO_Impl(final RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfMissionData = new EntityInsertionAdapter<MissionData>(__db) {
            @Override
            public String createQuery() {
                // Lists the 21 columns in the order the bind method below fills positions 1 to 21;
                // for example position 15 is findList and position 19 is extra1. OR ABORT means a
                // constraint failure, such as a duplicate key, stops this statement with an error
                // and undoes its own change, and that error then reaches the transaction code of
                // the calling method.
                return "INSERT OR ABORT INTO `MissionData` (`name`,`index`,`type`,`lock`,`order`,`maxDiff`,`score`,`completed`,`wasComplete`,`timeSpent`,`heart`,`hint`,`date`,`preIndexWhenComplete`,`findList`,`rectList`,`shapeList`,`pathList`,`extra1`,`extra2`,`extra3`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            // Fills the insert statement from one object. Every string goes through a null check
            // because bindString in the Android SQLite API rejects a null value with an exception,
            // so null is written as SQL NULL through bindNull instead. The numeric fields are
            // bound straight away with no such check.
            @Override
            public void bind(final SupportSQLiteStatement statement,
                    final MissionData value) {
                // A null name is stored as SQL NULL. The delete and update statements later find
                // rows with name = ?, and in SQL a comparison with NULL is not true, so a row
                // saved with a null name cannot be reached through those two adapters afterwards.
                if (value.name == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.name);
                }
                // Positions 2 to 14 are the numeric fields, widened to long for bindLong; an index
                // of 7 is stored as the integer 7. They follow the column list above one for one,
                // so inserting a new numeric column means renumbering every later position,
                // including the four JSON positions and the three extras.
                statement.bindLong(2, value.index);
                statement.bindLong(3, value.type);
                statement.bindLong(4, value.lock);
                statement.bindLong(5, value.order);
                statement.bindLong(6, value.maxDiff);
                statement.bindLong(7, value.score);
                // completed and wasComplete are written as plain integers like the other numeric
                // fields; SQLite keeps no separate boolean type, so whatever int value each field
                // holds is stored unchanged and read back by getInt in the readers.
                statement.bindLong(8, value.completed);
                statement.bindLong(9, value.wasComplete);
                statement.bindLong(10, value.timeSpent);
                statement.bindLong(11, value.heart);
                statement.bindLong(12, value.hint);
                statement.bindLong(13, value.date);
                statement.bindLong(14, value.preIndexWhenComplete);
                // The list fields are stored as JSON text made by a new Gson instance per field. A
                // findList of 3, 5 and 8 becomes the string [3,5,8]. Gson turns a null reference
                // into the text null rather than returning a Java null, so a null list still
                // reaches bindString and the column holds that four-letter text, not SQL NULL.
                final List<Integer> _tmp = value.findList;
                final String _tmp_1 = new Gson().toJson(_tmp);
                if (_tmp_1 == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, _tmp_1);
                }
                // Rect is written through Gson's field reflection, so each element becomes an
                // object of its left, top, right and bottom ints: a Rect(10, 20, 30, 40) is stored
                // as {"left":10,"top":20,"right":30,"bottom":40} inside a JSON array. Reading goes
                // through MissionListConverter.jsonToRectList, which has to accept that same shape
                // for a saved row to load back.
                final List<Rect> _tmp_2 = value.rectList;
                final String _tmp_3 = new Gson().toJson(_tmp_2);
                if (_tmp_3 == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, _tmp_3);
                }
                // shapeList uses the same integer-list encoding as findList and is read back by
                // the same jsonToIntegerList converter, so the two columns share one text format
                // and a change to that format touches both.
                final List<Integer> _tmp_4 = value.shapeList;
                final String _tmp_5 = new Gson().toJson(_tmp_4);
                if (_tmp_5 == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, _tmp_5);
                }
                // pathList holds strings, so Gson quotes and escapes each entry; a list holding a
                // and b is stored as ["a","b"], and a path containing a quote mark gets it escaped
                // with a backslash. jsonToStringList is the matching reader.
                final List<String> _tmp_6 = value.pathList;
                final String _tmp_7 = new Gson().toJson(_tmp_6);
                if (_tmp_7 == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, _tmp_7);
                }
                // The three extra text columns, positions 19 to 21, are copied as plain strings
                // with no encoding, and null stays SQL NULL; the readers read them back with
                // getString, which gives null again for those rows.
                if (value.extra1 == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, value.extra1);
                }
                if (value.extra2 == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindString(20, value.extra2);
                }
                if (value.extra3 == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindString(21, value.extra3);
                }
            }
        };
        // Delete adapter: its statement has a single placeholder, so bind writes one value and
        // ignores the rest of the object.
        this.__deletionAdapterOfMissionData = new EntityDeletionOrUpdateAdapter<MissionData>(__db) {
            @Override
            public String createQuery() {
                // Matches by name alone. If several rows shared a name they would all be removed;
                // if none matches, the statement removes nothing and raises no error.
                return "DELETE FROM `MissionData` WHERE `name` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement,
                    final MissionData value) {
                // Same null rule as the insert bind: a null name is bound as NULL, and since name
                // = NULL is not true for any row in SQL, deleting an object whose name is null
                // removes no row.
                if (value.name == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.name);
                }
            }
        };
        // Update adapter: rewrites the stored fields of one row, located through the name held in
        // the object.
        this.__updateAdapterOfMissionData = new EntityDeletionOrUpdateAdapter<MissionData>(__db) {
            @Override
            public String createQuery() {
                // Has 22 placeholders: positions 1 to 21 are the SET values in the insert column
                // order and position 22 is the WHERE name. OR ABORT makes a constraint failure end
                // the statement with an error, leaving the row as it was, instead of replacing a
                // conflicting row.
                return "UPDATE OR ABORT `MissionData` SET `name` = ?,`index` = ?,`type` = ?,`lock` = ?,`order` = ?,`maxDiff` = ?,`score` = ?,`completed` = ?,`wasComplete` = ?,`timeSpent` = ?,`heart` = ?,`hint` = ?,`date` = ?,`preIndexWhenComplete` = ?,`findList` = ?,`rectList` = ?,`shapeList` = ?,`pathList` = ?,`extra1` = ?,`extra2` = ?,`extra3` = ? WHERE `name` = ?";
            }

            @Override
            public void bind(final SupportSQLiteStatement statement,
                    final MissionData value) {
                // Positions 1 to 21 are bound exactly as in the insert adapter, so the two bind
                // bodies have to change together whenever a column is added, removed or moved.
                if (value.name == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, value.name);
                }
                // Numeric SET values sit at the same positions as in the insert, for instance
                // position 11 is heart and position 13 is date in both statements.
                statement.bindLong(2, value.index);
                statement.bindLong(3, value.type);
                statement.bindLong(4, value.lock);
                statement.bindLong(5, value.order);
                statement.bindLong(6, value.maxDiff);
                statement.bindLong(7, value.score);
                statement.bindLong(8, value.completed);
                statement.bindLong(9, value.wasComplete);
                statement.bindLong(10, value.timeSpent);
                statement.bindLong(11, value.heart);
                statement.bindLong(12, value.hint);
                statement.bindLong(13, value.date);
                statement.bindLong(14, value.preIndexWhenComplete);
                // Same Gson encoding as on insert; keeping the two identical lets rows written by
                // either path be decoded by the same MissionListConverter calls in every reader
                // below.
                final List<Integer> _tmp = value.findList;
                final String _tmp_1 = new Gson().toJson(_tmp);
                if (_tmp_1 == null) {
                    statement.bindNull(15);
                } else {
                    statement.bindString(15, _tmp_1);
                }
                final List<Rect> _tmp_2 = value.rectList;
                final String _tmp_3 = new Gson().toJson(_tmp_2);
                if (_tmp_3 == null) {
                    statement.bindNull(16);
                } else {
                    statement.bindString(16, _tmp_3);
                }
                final List<Integer> _tmp_4 = value.shapeList;
                final String _tmp_5 = new Gson().toJson(_tmp_4);
                if (_tmp_5 == null) {
                    statement.bindNull(17);
                } else {
                    statement.bindString(17, _tmp_5);
                }
                final List<String> _tmp_6 = value.pathList;
                final String _tmp_7 = new Gson().toJson(_tmp_6);
                if (_tmp_7 == null) {
                    statement.bindNull(18);
                } else {
                    statement.bindString(18, _tmp_7);
                }
                // The extras are bound at 19 to 21 as on insert, so an update with extra1 set to
                // null clears the stored extra1 to NULL rather than keeping the old text.
                if (value.extra1 == null) {
                    statement.bindNull(19);
                } else {
                    statement.bindString(19, value.extra1);
                }
                if (value.extra2 == null) {
                    statement.bindNull(20);
                } else {
                    statement.bindString(20, value.extra2);
                }
                if (value.extra3 == null) {
                    statement.bindNull(21);
                } else {
                    statement.bindString(21, value.extra3);
                }
                // Position 22 picks the row to change, using the object's current name. Position 1
                // writes that same name, so update cannot rename a row: an object whose name was
                // edited from a to b targets the row named b, and the row named a stays as it was.
                if (value.name == null) {
                    statement.bindNull(22);
                } else {
                    statement.bindString(22, value.name);
                }
            }
        };
    }

    /**
     * Wraps the insert in a Callable handed to CallableCompletable; the SQL runs whenever that
     * callable's call() is invoked. missionData is captured by reference, so the field values it
     * holds at the moment call() runs are what get bound.
     */
    @Override
    public Completable insert(final MissionData missionData) {
        final Callable<Void> _callable = new Callable<Void>() {
            @Override
            public Void call() {
                // Room transaction shape: setTransactionSuccessful runs only if insert returned
                // normally, and endTransaction in finally then commits. If insert throws,
                // endTransaction runs without the success mark and rolls back, and the exception
                // propagates out of call() because nothing here catches it.
                __db.beginTransaction();
                try {
                    __insertionAdapterOfMissionData.insert(missionData);
                    __db.setTransactionSuccessful();
                } finally {
                    __db.endTransaction();
                }
                // Callable<Void> has no value to give back, so null is the only possible return
                // once the transaction has finished.
                return null;
            }
        };
        return new CallableCompletable(_callable, 1);
    }

    /**
     * Blocking form of the single insert: the row is written before the method returns, on the
     * calling thread. Room's beginTransaction refuses to run on the main thread unless the
     * database was built to allow main-thread queries, so callers run this from a background
     * thread.
     */
    @Override
    public void insertBlock(final MissionData missionData) {
        // Room check that no coroutine-based suspending transaction is open on this thread; a
        // blocking transaction nested into one would clash with how Room hands out connections
        // there, so this throws before any work starts.
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // A conflict under OR ABORT surfaces here as an SQLiteConstraintException, which skips
            // setTransactionSuccessful so the finally block rolls back; the exception then leaves
            // insertBlock to the caller.
            __insertionAdapterOfMissionData.insert(missionData);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Inserts the whole list inside one transaction, so the rows land together or not at all. For
     * a list of three where the third clashes with an existing key, the first two inserts are
     * undone by the rollback and the error leaves call().
     */
    @Override
    public Completable insert(final List<MissionData> list) {
        final Callable<Void> _callable = new Callable<Void>() {
            @Override
            public Void call() {
                __db.beginTransaction();
                try {
                    // The adapter runs its insert statement once per element, in list order; the
                    // transaction around it turns those separate statements into one unit for
                    // commit or rollback.
                    __insertionAdapterOfMissionData.insert(list);
                    __db.setTransactionSuccessful();
                } finally {
                    __db.endTransaction();
                }
                return null;
            }
        };
        return new CallableCompletable(_callable, 1);
    }

    /**
     * Blocking version of the list insert with the same all-or-nothing rule: an exception on any
     * element rolls back the earlier ones before it reaches the caller.
     */
    @Override
    public void insertBlock(final List<MissionData> list) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // An empty list runs no insert statement; the transaction still begins and commits
            // with nothing changed.
            __insertionAdapterOfMissionData.insert(list);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Deferred delete keyed by orderData.name; the other fields of orderData are not read. There
     * is no blocking counterpart for delete in this class.
     */
    @Override
    public Completable delete(final MissionData orderData) {
        final Callable<Void> _callable = new Callable<Void>() {
            @Override
            public Void call() {
                __db.beginTransaction();
                try {
                    // handle returns the number of rows removed, and that count is dropped here,
                    // so deleting an object with no stored row finishes without error and the
                    // caller cannot tell the two cases apart.
                    __deletionAdapterOfMissionData.handle(orderData);
                    __db.setTransactionSuccessful();
                } finally {
                    __db.endTransaction();
                }
                return null;
            }
        };
        return new CallableCompletable(_callable, 1);
    }

    /**
     * Deferred full-row update of orderData, found by its name; as with delete, a name that
     * matches no row is not reported as a failure.
     */
    @Override
    public Completable update(final MissionData orderData) {
        final Callable<Void> _callable = new Callable<Void>() {
            @Override
            public Void call() {
                __db.beginTransaction();
                try {
                    // handle returns the count of changed rows and it is discarded; an update that
                    // matched nothing still marks the transaction successful and commits an
                    // unchanged table.
                    __updateAdapterOfMissionData.handle(orderData);
                    __db.setTransactionSuccessful();
                } finally {
                    __db.endTransaction();
                }
                return null;
            }
        };
        return new CallableCompletable(_callable, 1);
    }

    /**
     * Blocking single-row update on the calling thread, with the same suspending-transaction check
     * as insertBlock before the transaction opens.
     */
    @Override
    public void updateBlock(final MissionData orderData) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __updateAdapterOfMissionData.handle(orderData);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Updates a list of rows in one transaction. handleMultiple runs the update statement once per
     * element in list order; a constraint failure on one element rolls back the updates already
     * applied to earlier elements.
     */
    @Override
    public void updateListBlock(final List<MissionData> orderDatas) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // If the same name appears twice in orderDatas, both updates hit the same row and the
            // later element's values are what remain after the commit.
            __updateAdapterOfMissionData.handleMultiple(orderDatas);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    /**
     * Deferred counterpart of updateListBlock; the list reference is captured now, and its
     * contents at the time call() runs are what get written.
     */
    @Override
    public Completable updateList(final List<MissionData> list) {
        final Callable<Void> _callable = new Callable<Void>() {
            @Override
            public Void call() {
                __db.beginTransaction();
                try {
                    // Elements added to or removed from list after this method returns but before
                    // call() runs change which rows the update touches, since the list is read
                    // only inside call().
                    __updateAdapterOfMissionData.handleMultiple(list);
                    __db.setTransactionSuccessful();
                } finally {
                    __db.endTransaction();
                }
                return null;
            }
        };
        return new CallableCompletable(_callable, 1);
    }

    /**
     * Reads every row with type 0, sorted by index ascending, as one list handed to
     * CallableSingle. The statement is released only from the callable's finalize method, so it
     * stays usable for as long as the wrappers keep the callable.
     */
    @Override
    public MissionDataSingle getMainMissionDataSingle() {
        // Each column is selected with an alias equal to its field name, and those aliases are the
        // names looked up below. The FROM clause spells the table in lower case; SQLite compares
        // table names without regard to case, so missiondata and MissionData are the same table.
        final String _sql = "SELECT `MissionData`.`name` AS `name`, `MissionData`.`index` AS `index`, `MissionData`.`type` AS `type`, `MissionData`.`lock` AS `lock`, `MissionData`.`order` AS `order`, `MissionData`.`maxDiff` AS `maxDiff`, `MissionData`.`score` AS `score`, `MissionData`.`completed` AS `completed`, `MissionData`.`wasComplete` AS `wasComplete`, `MissionData`.`timeSpent` AS `timeSpent`, `MissionData`.`heart` AS `heart`, `MissionData`.`hint` AS `hint`, `MissionData`.`date` AS `date`, `MissionData`.`preIndexWhenComplete` AS `preIndexWhenComplete`, `MissionData`.`findList` AS `findList`, `MissionData`.`rectList` AS `rectList`, `MissionData`.`shapeList` AS `shapeList`, `MissionData`.`pathList` AS `pathList`, `MissionData`.`extra1` AS `extra1`, `MissionData`.`extra2` AS `extra2`, `MissionData`.`extra3` AS `extra3` FROM missiondata WHERE type == 0 ORDER BY `index`";
        // acquire takes a statement object from Room's shared pool, told here that the query has 0
        // arguments because the type filter is a literal; release later hands it back to the pool
        // for reuse by another query.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Callable<List<MissionData>> _callable = new Callable<List<MissionData>>() {
            @Override
            public List<MissionData> call() throws Exception {
                // The null second argument runs the query without a cancellation signal, so once
                // started it reads to completion.
                final Cursor _cursor = __db.query(_statement, null);
                try {
                    // The results of e_2.i for each aliased name are stored once, before the row
                    // loop, and the loop passes them as the column argument of getString and
                    // getInt for every row.
                    final int _cursorIndexOfName = e_2.i(_cursor, "name");
                    final int _cursorIndexOfIndex = e_2.i(_cursor, "index");
                    final int _cursorIndexOfType = e_2.i(_cursor, "type");
                    final int _cursorIndexOfLock = e_2.i(_cursor, "lock");
                    final int _cursorIndexOfOrder = e_2.i(_cursor, "order");
                    final int _cursorIndexOfMaxDiff = e_2.i(_cursor, "maxDiff");
                    final int _cursorIndexOfScore = e_2.i(_cursor, "score");
                    final int _cursorIndexOfCompleted = e_2.i(_cursor, "completed");
                    final int _cursorIndexOfWasComplete = e_2.i(_cursor, "wasComplete");
                    final int _cursorIndexOfTimeSpent = e_2.i(_cursor, "timeSpent");
                    final int _cursorIndexOfHeart = e_2.i(_cursor, "heart");
                    final int _cursorIndexOfHint = e_2.i(_cursor, "hint");
                    final int _cursorIndexOfDate = e_2.i(_cursor, "date");
                    final int _cursorIndexOfPreIndexWhenComplete = e_2.i(_cursor, "preIndexWhenComplete");
                    final int _cursorIndexOfFindList = e_2.i(_cursor, "findList");
                    final int _cursorIndexOfRectList = e_2.i(_cursor, "rectList");
                    final int _cursorIndexOfShapeList = e_2.i(_cursor, "shapeList");
                    final int _cursorIndexOfPathList = e_2.i(_cursor, "pathList");
                    final int _cursorIndexOfExtra1 = e_2.i(_cursor, "extra1");
                    final int _cursorIndexOfExtra2 = e_2.i(_cursor, "extra2");
                    final int _cursorIndexOfExtra3 = e_2.i(_cursor, "extra3");
                    // getCount sizes the list up front; when no row matches it is 0 and the method
                    // yields an empty list, not null.
                    final List<MissionData> _result = new ArrayList<MissionData>(_cursor.getCount());
                    // A fresh cursor sits before the first row, so the first moveToNext lands on
                    // row one, and the loop ends when moveToNext returns false after the last row.
                    while(_cursor.moveToNext()) {
                        final MissionData _item;
                        _item = new MissionData();
                        final String _tmpName;
                        // getString gives null for an SQL NULL, so a row stored with a NULL name
                        // yields an object whose name is null.
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                        _item.name = _tmpName;
                        final int _tmpIndex;
                        // getInt on an SQL NULL returns 0 with Android's SQLite cursor, so a NULL
                        // numeric column reads back as 0 rather than failing.
                        _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
                        _item.index = _tmpIndex;
                        final int _tmpType;
                        _tmpType = _cursor.getInt(_cursorIndexOfType);
                        _item.type = _tmpType;
                        final int _tmpLock;
                        _tmpLock = _cursor.getInt(_cursorIndexOfLock);
                        _item.lock = _tmpLock;
                        final int _tmpOrder;
                        _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
                        _item.order = _tmpOrder;
                        final int _tmpMaxDiff;
                        _tmpMaxDiff = _cursor.getInt(_cursorIndexOfMaxDiff);
                        _item.maxDiff = _tmpMaxDiff;
                        final int _tmpScore;
                        _tmpScore = _cursor.getInt(_cursorIndexOfScore);
                        _item.score = _tmpScore;
                        final int _tmpCompleted;
                        _tmpCompleted = _cursor.getInt(_cursorIndexOfCompleted);
                        _item.completed = _tmpCompleted;
                        final int _tmpWasComplete;
                        _tmpWasComplete = _cursor.getInt(_cursorIndexOfWasComplete);
                        _item.wasComplete = _tmpWasComplete;
                        final int _tmpTimeSpent;
                        _tmpTimeSpent = _cursor.getInt(_cursorIndexOfTimeSpent);
                        _item.timeSpent = _tmpTimeSpent;
                        final int _tmpHeart;
                        _tmpHeart = _cursor.getInt(_cursorIndexOfHeart);
                        _item.heart = _tmpHeart;
                        final int _tmpHint;
                        _tmpHint = _cursor.getInt(_cursorIndexOfHint);
                        _item.hint = _tmpHint;
                        final int _tmpDate;
                        _tmpDate = _cursor.getInt(_cursorIndexOfDate);
                        _item.date = _tmpDate;
                        final int _tmpPreIndexWhenComplete;
                        _tmpPreIndexWhenComplete = _cursor.getInt(_cursorIndexOfPreIndexWhenComplete);
                        _item.preIndexWhenComplete = _tmpPreIndexWhenComplete;
                        // The JSON list columns are decoded by MissionListConverter, not by Gson
                        // directly; each field ends up holding whatever that converter returns for
                        // the stored text, including for the text null written when a list was
                        // null.
                        final List<Integer> _tmpFindList;
                        final String _tmp;
                        _tmp = _cursor.getString(_cursorIndexOfFindList);
                        _tmpFindList = MissionListConverter.jsonToIntegerList(_tmp);
                        _item.findList = _tmpFindList;
                        final List<Rect> _tmpRectList;
                        final String _tmp_1;
                        _tmp_1 = _cursor.getString(_cursorIndexOfRectList);
                        _tmpRectList = MissionListConverter.jsonToRectList(_tmp_1);
                        _item.rectList = _tmpRectList;
                        final List<Integer> _tmpShapeList;
                        final String _tmp_2;
                        _tmp_2 = _cursor.getString(_cursorIndexOfShapeList);
                        _tmpShapeList = MissionListConverter.jsonToIntegerList(_tmp_2);
                        _item.shapeList = _tmpShapeList;
                        final List<String> _tmpPathList;
                        final String _tmp_3;
                        _tmp_3 = _cursor.getString(_cursorIndexOfPathList);
                        _tmpPathList = MissionListConverter.jsonToStringList(_tmp_3);
                        _item.pathList = _tmpPathList;
                        final String _tmpExtra1;
                        _tmpExtra1 = _cursor.getString(_cursorIndexOfExtra1);
                        _item.extra1 = _tmpExtra1;
                        final String _tmpExtra2;
                        _tmpExtra2 = _cursor.getString(_cursorIndexOfExtra2);
                        _item.extra2 = _tmpExtra2;
                        final String _tmpExtra3;
                        _tmpExtra3 = _cursor.getString(_cursorIndexOfExtra3);
                        _item.extra3 = _tmpExtra3;
                        // Objects are appended in cursor order, so the ORDER BY clause in the SQL
                        // is the order callers see in the list.
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Closing in finally frees the cursor even when a converter throws halfway
                    // through a row; the statement is left for finalize to release.
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                // Releasing in finalize ties the pooled statement to the garbage collection of
                // this callable rather than to one run, which the Flowable readers below need
                // because they execute call() repeatedly on the same statement.
                _statement.release();
            }
        };
        // The callable is wrapped in NonEmptyCallable and then passed with 0 to CallableSingle;
        // how an empty list is treated is decided inside those wrappers, not in this method.
        final NonEmptyCallable _onSubscribe = new NonEmptyCallable(_callable);
        return new CallableSingle(_onSubscribe, 0);
    }

    /**
     * Same query and row mapping as getMainMissionDataSingle, but handed to Room's createFlowable,
     * which watches the listed table and runs call() again after committed writes to it, so a
     * subscriber gets a fresh index-sorted list of type 0 missions after each change.
     */
    @Override
    public MissionDataFlowable getMainMissionData() {
        final String _sql = "SELECT `MissionData`.`name` AS `name`, `MissionData`.`index` AS `index`, `MissionData`.`type` AS `type`, `MissionData`.`lock` AS `lock`, `MissionData`.`order` AS `order`, `MissionData`.`maxDiff` AS `maxDiff`, `MissionData`.`score` AS `score`, `MissionData`.`completed` AS `completed`, `MissionData`.`wasComplete` AS `wasComplete`, `MissionData`.`timeSpent` AS `timeSpent`, `MissionData`.`heart` AS `heart`, `MissionData`.`hint` AS `hint`, `MissionData`.`date` AS `date`, `MissionData`.`preIndexWhenComplete` AS `preIndexWhenComplete`, `MissionData`.`findList` AS `findList`, `MissionData`.`rectList` AS `rectList`, `MissionData`.`shapeList` AS `shapeList`, `MissionData`.`pathList` AS `pathList`, `MissionData`.`extra1` AS `extra1`, `MissionData`.`extra2` AS `extra2`, `MissionData`.`extra3` AS `extra3` FROM missiondata WHERE type == 0 ORDER BY `index`";
        // A new pooled statement is taken per call of this method, so two flowables obtained from
        // two calls each own a separate statement and release it separately.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Callable<List<MissionData>> _callable = new Callable<List<MissionData>>() {
            @Override
            public List<MissionData> call() throws Exception {
                final Cursor _cursor = __db.query(_statement, null);
                try {
                    final int _cursorIndexOfName = e_2.i(_cursor, "name");
                    final int _cursorIndexOfIndex = e_2.i(_cursor, "index");
                    final int _cursorIndexOfType = e_2.i(_cursor, "type");
                    final int _cursorIndexOfLock = e_2.i(_cursor, "lock");
                    final int _cursorIndexOfOrder = e_2.i(_cursor, "order");
                    final int _cursorIndexOfMaxDiff = e_2.i(_cursor, "maxDiff");
                    final int _cursorIndexOfScore = e_2.i(_cursor, "score");
                    final int _cursorIndexOfCompleted = e_2.i(_cursor, "completed");
                    final int _cursorIndexOfWasComplete = e_2.i(_cursor, "wasComplete");
                    final int _cursorIndexOfTimeSpent = e_2.i(_cursor, "timeSpent");
                    final int _cursorIndexOfHeart = e_2.i(_cursor, "heart");
                    final int _cursorIndexOfHint = e_2.i(_cursor, "hint");
                    final int _cursorIndexOfDate = e_2.i(_cursor, "date");
                    final int _cursorIndexOfPreIndexWhenComplete = e_2.i(_cursor, "preIndexWhenComplete");
                    final int _cursorIndexOfFindList = e_2.i(_cursor, "findList");
                    final int _cursorIndexOfRectList = e_2.i(_cursor, "rectList");
                    final int _cursorIndexOfShapeList = e_2.i(_cursor, "shapeList");
                    final int _cursorIndexOfPathList = e_2.i(_cursor, "pathList");
                    final int _cursorIndexOfExtra1 = e_2.i(_cursor, "extra1");
                    final int _cursorIndexOfExtra2 = e_2.i(_cursor, "extra2");
                    final int _cursorIndexOfExtra3 = e_2.i(_cursor, "extra3");
                    final List<MissionData> _result = new ArrayList<MissionData>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final MissionData _item;
                        _item = new MissionData();
                        final String _tmpName;
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                        _item.name = _tmpName;
                        final int _tmpIndex;
                        _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
                        _item.index = _tmpIndex;
                        final int _tmpType;
                        _tmpType = _cursor.getInt(_cursorIndexOfType);
                        _item.type = _tmpType;
                        final int _tmpLock;
                        _tmpLock = _cursor.getInt(_cursorIndexOfLock);
                        _item.lock = _tmpLock;
                        final int _tmpOrder;
                        _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
                        _item.order = _tmpOrder;
                        final int _tmpMaxDiff;
                        _tmpMaxDiff = _cursor.getInt(_cursorIndexOfMaxDiff);
                        _item.maxDiff = _tmpMaxDiff;
                        final int _tmpScore;
                        _tmpScore = _cursor.getInt(_cursorIndexOfScore);
                        _item.score = _tmpScore;
                        final int _tmpCompleted;
                        _tmpCompleted = _cursor.getInt(_cursorIndexOfCompleted);
                        _item.completed = _tmpCompleted;
                        final int _tmpWasComplete;
                        _tmpWasComplete = _cursor.getInt(_cursorIndexOfWasComplete);
                        _item.wasComplete = _tmpWasComplete;
                        final int _tmpTimeSpent;
                        _tmpTimeSpent = _cursor.getInt(_cursorIndexOfTimeSpent);
                        _item.timeSpent = _tmpTimeSpent;
                        final int _tmpHeart;
                        _tmpHeart = _cursor.getInt(_cursorIndexOfHeart);
                        _item.heart = _tmpHeart;
                        final int _tmpHint;
                        _tmpHint = _cursor.getInt(_cursorIndexOfHint);
                        _item.hint = _tmpHint;
                        final int _tmpDate;
                        _tmpDate = _cursor.getInt(_cursorIndexOfDate);
                        _item.date = _tmpDate;
                        final int _tmpPreIndexWhenComplete;
                        _tmpPreIndexWhenComplete = _cursor.getInt(_cursorIndexOfPreIndexWhenComplete);
                        _item.preIndexWhenComplete = _tmpPreIndexWhenComplete;
                        final List<Integer> _tmpFindList;
                        final String _tmp;
                        _tmp = _cursor.getString(_cursorIndexOfFindList);
                        _tmpFindList = MissionListConverter.jsonToIntegerList(_tmp);
                        _item.findList = _tmpFindList;
                        final List<Rect> _tmpRectList;
                        final String _tmp_1;
                        _tmp_1 = _cursor.getString(_cursorIndexOfRectList);
                        _tmpRectList = MissionListConverter.jsonToRectList(_tmp_1);
                        _item.rectList = _tmpRectList;
                        final List<Integer> _tmpShapeList;
                        final String _tmp_2;
                        _tmp_2 = _cursor.getString(_cursorIndexOfShapeList);
                        _tmpShapeList = MissionListConverter.jsonToIntegerList(_tmp_2);
                        _item.shapeList = _tmpShapeList;
                        final List<String> _tmpPathList;
                        final String _tmp_3;
                        _tmp_3 = _cursor.getString(_cursorIndexOfPathList);
                        _tmpPathList = MissionListConverter.jsonToStringList(_tmp_3);
                        _item.pathList = _tmpPathList;
                        final String _tmpExtra1;
                        _tmpExtra1 = _cursor.getString(_cursorIndexOfExtra1);
                        _item.extra1 = _tmpExtra1;
                        final String _tmpExtra2;
                        _tmpExtra2 = _cursor.getString(_cursorIndexOfExtra2);
                        _item.extra2 = _tmpExtra2;
                        final String _tmpExtra3;
                        _tmpExtra3 = _cursor.getString(_cursorIndexOfExtra3);
                        _item.extra3 = _tmpExtra3;
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        };
        // The table array is what Room watches for invalidation; a committed write to missiondata
        // through any insert, update or delete method of this class triggers another run of
        // call().
        return RxRoom.createFlowable(__db, new String[]{"missiondata"}, _callable);
    }

    /**
     * Blocking read of the type 0 missions sorted by index; the query runs on the calling thread
     * and the finished list is returned directly.
     */
    @Override
    public List<MissionData> getMainMissionDataBlock() {
        final String _sql = "SELECT `MissionData`.`name` AS `name`, `MissionData`.`index` AS `index`, `MissionData`.`type` AS `type`, `MissionData`.`lock` AS `lock`, `MissionData`.`order` AS `order`, `MissionData`.`maxDiff` AS `maxDiff`, `MissionData`.`score` AS `score`, `MissionData`.`completed` AS `completed`, `MissionData`.`wasComplete` AS `wasComplete`, `MissionData`.`timeSpent` AS `timeSpent`, `MissionData`.`heart` AS `heart`, `MissionData`.`hint` AS `hint`, `MissionData`.`date` AS `date`, `MissionData`.`preIndexWhenComplete` AS `preIndexWhenComplete`, `MissionData`.`findList` AS `findList`, `MissionData`.`rectList` AS `rectList`, `MissionData`.`shapeList` AS `shapeList`, `MissionData`.`pathList` AS `pathList`, `MissionData`.`extra1` AS `extra1`, `MissionData`.`extra2` AS `extra2`, `MissionData`.`extra3` AS `extra3` FROM missiondata WHERE type == 0 ORDER BY `index`";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Checked before the query opens a cursor; Room's query call also rejects the main thread
        // unless main-thread queries were allowed when the database was built.
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = __db.query(_statement, null);
        try {
            final int _cursorIndexOfName = e_2.i(_cursor, "name");
            final int _cursorIndexOfIndex = e_2.i(_cursor, "index");
            final int _cursorIndexOfType = e_2.i(_cursor, "type");
            final int _cursorIndexOfLock = e_2.i(_cursor, "lock");
            final int _cursorIndexOfOrder = e_2.i(_cursor, "order");
            final int _cursorIndexOfMaxDiff = e_2.i(_cursor, "maxDiff");
            final int _cursorIndexOfScore = e_2.i(_cursor, "score");
            final int _cursorIndexOfCompleted = e_2.i(_cursor, "completed");
            final int _cursorIndexOfWasComplete = e_2.i(_cursor, "wasComplete");
            final int _cursorIndexOfTimeSpent = e_2.i(_cursor, "timeSpent");
            final int _cursorIndexOfHeart = e_2.i(_cursor, "heart");
            final int _cursorIndexOfHint = e_2.i(_cursor, "hint");
            final int _cursorIndexOfDate = e_2.i(_cursor, "date");
            final int _cursorIndexOfPreIndexWhenComplete = e_2.i(_cursor, "preIndexWhenComplete");
            final int _cursorIndexOfFindList = e_2.i(_cursor, "findList");
            final int _cursorIndexOfRectList = e_2.i(_cursor, "rectList");
            final int _cursorIndexOfShapeList = e_2.i(_cursor, "shapeList");
            final int _cursorIndexOfPathList = e_2.i(_cursor, "pathList");
            final int _cursorIndexOfExtra1 = e_2.i(_cursor, "extra1");
            final int _cursorIndexOfExtra2 = e_2.i(_cursor, "extra2");
            final int _cursorIndexOfExtra3 = e_2.i(_cursor, "extra3");
            // Unlike the Flowable readers, this list is built exactly once per call; later writes
            // to the table do not change a list already returned.
            final List<MissionData> _result = new ArrayList<MissionData>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final MissionData _item;
                _item = new MissionData();
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                _item.name = _tmpName;
                final int _tmpIndex;
                _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
                _item.index = _tmpIndex;
                final int _tmpType;
                _tmpType = _cursor.getInt(_cursorIndexOfType);
                _item.type = _tmpType;
                final int _tmpLock;
                _tmpLock = _cursor.getInt(_cursorIndexOfLock);
                _item.lock = _tmpLock;
                final int _tmpOrder;
                _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
                _item.order = _tmpOrder;
                final int _tmpMaxDiff;
                _tmpMaxDiff = _cursor.getInt(_cursorIndexOfMaxDiff);
                _item.maxDiff = _tmpMaxDiff;
                final int _tmpScore;
                _tmpScore = _cursor.getInt(_cursorIndexOfScore);
                _item.score = _tmpScore;
                final int _tmpCompleted;
                _tmpCompleted = _cursor.getInt(_cursorIndexOfCompleted);
                _item.completed = _tmpCompleted;
                final int _tmpWasComplete;
                _tmpWasComplete = _cursor.getInt(_cursorIndexOfWasComplete);
                _item.wasComplete = _tmpWasComplete;
                final int _tmpTimeSpent;
                _tmpTimeSpent = _cursor.getInt(_cursorIndexOfTimeSpent);
                _item.timeSpent = _tmpTimeSpent;
                final int _tmpHeart;
                _tmpHeart = _cursor.getInt(_cursorIndexOfHeart);
                _item.heart = _tmpHeart;
                final int _tmpHint;
                _tmpHint = _cursor.getInt(_cursorIndexOfHint);
                _item.hint = _tmpHint;
                final int _tmpDate;
                _tmpDate = _cursor.getInt(_cursorIndexOfDate);
                _item.date = _tmpDate;
                final int _tmpPreIndexWhenComplete;
                _tmpPreIndexWhenComplete = _cursor.getInt(_cursorIndexOfPreIndexWhenComplete);
                _item.preIndexWhenComplete = _tmpPreIndexWhenComplete;
                final List<Integer> _tmpFindList;
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfFindList);
                _tmpFindList = MissionListConverter.jsonToIntegerList(_tmp);
                _item.findList = _tmpFindList;
                final List<Rect> _tmpRectList;
                final String _tmp_1;
                _tmp_1 = _cursor.getString(_cursorIndexOfRectList);
                _tmpRectList = MissionListConverter.jsonToRectList(_tmp_1);
                _item.rectList = _tmpRectList;
                final List<Integer> _tmpShapeList;
                final String _tmp_2;
                _tmp_2 = _cursor.getString(_cursorIndexOfShapeList);
                _tmpShapeList = MissionListConverter.jsonToIntegerList(_tmp_2);
                _item.shapeList = _tmpShapeList;
                final List<String> _tmpPathList;
                final String _tmp_3;
                _tmp_3 = _cursor.getString(_cursorIndexOfPathList);
                _tmpPathList = MissionListConverter.jsonToStringList(_tmp_3);
                _item.pathList = _tmpPathList;
                final String _tmpExtra1;
                _tmpExtra1 = _cursor.getString(_cursorIndexOfExtra1);
                _item.extra1 = _tmpExtra1;
                final String _tmpExtra2;
                _tmpExtra2 = _cursor.getString(_cursorIndexOfExtra2);
                _item.extra2 = _tmpExtra2;
                final String _tmpExtra3;
                _tmpExtra3 = _cursor.getString(_cursorIndexOfExtra3);
                _item.extra3 = _tmpExtra3;
                _result.add(_item);
            }
            return _result;
        } finally {
            // The cursor is closed before the statement goes back to the pool; both happen in
            // finally, so an exception from a converter still frees them, and the statement is
            // released at once because this method runs its query only once.
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Observes missions of type 0 and type 1 together. Sorting by type first, then index, groups
     * them: rows (type 1, index 1), (type 0, index 2), (type 0, index 1) come out as (0,1), (0,2),
     * (1,1).
     */
    @Override
    public MissionDataFlowable getMainAndSpecialMissionData() {
        // Only types 0 and 1 pass the filter; a row of type 2 is left out, even though
        // getThemeMissionData with a range of 0 to 2 would include it.
        final String _sql = "SELECT `MissionData`.`name` AS `name`, `MissionData`.`index` AS `index`, `MissionData`.`type` AS `type`, `MissionData`.`lock` AS `lock`, `MissionData`.`order` AS `order`, `MissionData`.`maxDiff` AS `maxDiff`, `MissionData`.`score` AS `score`, `MissionData`.`completed` AS `completed`, `MissionData`.`wasComplete` AS `wasComplete`, `MissionData`.`timeSpent` AS `timeSpent`, `MissionData`.`heart` AS `heart`, `MissionData`.`hint` AS `hint`, `MissionData`.`date` AS `date`, `MissionData`.`preIndexWhenComplete` AS `preIndexWhenComplete`, `MissionData`.`findList` AS `findList`, `MissionData`.`rectList` AS `rectList`, `MissionData`.`shapeList` AS `shapeList`, `MissionData`.`pathList` AS `pathList`, `MissionData`.`extra1` AS `extra1`, `MissionData`.`extra2` AS `extra2`, `MissionData`.`extra3` AS `extra3` FROM missiondata WHERE type == 0 OR type == 1 ORDER BY type,`index`";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Callable<List<MissionData>> _callable = new Callable<List<MissionData>>() {
            @Override
            public List<MissionData> call() throws Exception {
                final Cursor _cursor = __db.query(_statement, null);
                try {
                    final int _cursorIndexOfName = e_2.i(_cursor, "name");
                    final int _cursorIndexOfIndex = e_2.i(_cursor, "index");
                    final int _cursorIndexOfType = e_2.i(_cursor, "type");
                    final int _cursorIndexOfLock = e_2.i(_cursor, "lock");
                    final int _cursorIndexOfOrder = e_2.i(_cursor, "order");
                    final int _cursorIndexOfMaxDiff = e_2.i(_cursor, "maxDiff");
                    final int _cursorIndexOfScore = e_2.i(_cursor, "score");
                    final int _cursorIndexOfCompleted = e_2.i(_cursor, "completed");
                    final int _cursorIndexOfWasComplete = e_2.i(_cursor, "wasComplete");
                    final int _cursorIndexOfTimeSpent = e_2.i(_cursor, "timeSpent");
                    final int _cursorIndexOfHeart = e_2.i(_cursor, "heart");
                    final int _cursorIndexOfHint = e_2.i(_cursor, "hint");
                    final int _cursorIndexOfDate = e_2.i(_cursor, "date");
                    final int _cursorIndexOfPreIndexWhenComplete = e_2.i(_cursor, "preIndexWhenComplete");
                    final int _cursorIndexOfFindList = e_2.i(_cursor, "findList");
                    final int _cursorIndexOfRectList = e_2.i(_cursor, "rectList");
                    final int _cursorIndexOfShapeList = e_2.i(_cursor, "shapeList");
                    final int _cursorIndexOfPathList = e_2.i(_cursor, "pathList");
                    final int _cursorIndexOfExtra1 = e_2.i(_cursor, "extra1");
                    final int _cursorIndexOfExtra2 = e_2.i(_cursor, "extra2");
                    final int _cursorIndexOfExtra3 = e_2.i(_cursor, "extra3");
                    final List<MissionData> _result = new ArrayList<MissionData>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final MissionData _item;
                        _item = new MissionData();
                        final String _tmpName;
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                        _item.name = _tmpName;
                        final int _tmpIndex;
                        _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
                        _item.index = _tmpIndex;
                        final int _tmpType;
                        _tmpType = _cursor.getInt(_cursorIndexOfType);
                        _item.type = _tmpType;
                        final int _tmpLock;
                        _tmpLock = _cursor.getInt(_cursorIndexOfLock);
                        _item.lock = _tmpLock;
                        final int _tmpOrder;
                        _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
                        _item.order = _tmpOrder;
                        final int _tmpMaxDiff;
                        _tmpMaxDiff = _cursor.getInt(_cursorIndexOfMaxDiff);
                        _item.maxDiff = _tmpMaxDiff;
                        final int _tmpScore;
                        _tmpScore = _cursor.getInt(_cursorIndexOfScore);
                        _item.score = _tmpScore;
                        final int _tmpCompleted;
                        _tmpCompleted = _cursor.getInt(_cursorIndexOfCompleted);
                        _item.completed = _tmpCompleted;
                        final int _tmpWasComplete;
                        _tmpWasComplete = _cursor.getInt(_cursorIndexOfWasComplete);
                        _item.wasComplete = _tmpWasComplete;
                        final int _tmpTimeSpent;
                        _tmpTimeSpent = _cursor.getInt(_cursorIndexOfTimeSpent);
                        _item.timeSpent = _tmpTimeSpent;
                        final int _tmpHeart;
                        _tmpHeart = _cursor.getInt(_cursorIndexOfHeart);
                        _item.heart = _tmpHeart;
                        final int _tmpHint;
                        _tmpHint = _cursor.getInt(_cursorIndexOfHint);
                        _item.hint = _tmpHint;
                        final int _tmpDate;
                        _tmpDate = _cursor.getInt(_cursorIndexOfDate);
                        _item.date = _tmpDate;
                        final int _tmpPreIndexWhenComplete;
                        _tmpPreIndexWhenComplete = _cursor.getInt(_cursorIndexOfPreIndexWhenComplete);
                        _item.preIndexWhenComplete = _tmpPreIndexWhenComplete;
                        final List<Integer> _tmpFindList;
                        final String _tmp;
                        _tmp = _cursor.getString(_cursorIndexOfFindList);
                        _tmpFindList = MissionListConverter.jsonToIntegerList(_tmp);
                        _item.findList = _tmpFindList;
                        final List<Rect> _tmpRectList;
                        final String _tmp_1;
                        _tmp_1 = _cursor.getString(_cursorIndexOfRectList);
                        _tmpRectList = MissionListConverter.jsonToRectList(_tmp_1);
                        _item.rectList = _tmpRectList;
                        final List<Integer> _tmpShapeList;
                        final String _tmp_2;
                        _tmp_2 = _cursor.getString(_cursorIndexOfShapeList);
                        _tmpShapeList = MissionListConverter.jsonToIntegerList(_tmp_2);
                        _item.shapeList = _tmpShapeList;
                        final List<String> _tmpPathList;
                        final String _tmp_3;
                        _tmp_3 = _cursor.getString(_cursorIndexOfPathList);
                        _tmpPathList = MissionListConverter.jsonToStringList(_tmp_3);
                        _item.pathList = _tmpPathList;
                        final String _tmpExtra1;
                        _tmpExtra1 = _cursor.getString(_cursorIndexOfExtra1);
                        _item.extra1 = _tmpExtra1;
                        final String _tmpExtra2;
                        _tmpExtra2 = _cursor.getString(_cursorIndexOfExtra2);
                        _item.extra2 = _tmpExtra2;
                        final String _tmpExtra3;
                        _tmpExtra3 = _cursor.getString(_cursorIndexOfExtra3);
                        _item.extra3 = _tmpExtra3;
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        };
        // Invalidation covers the whole missiondata table, so a write to a row of some other type
        // also makes Room re-run this query, even when the type 0 and 1 result is unchanged.
        return RxRoom.createFlowable(__db, new String[]{"missiondata"}, _callable);
    }

    /**
     * Observes missions of type 2, sorted by index ascending, with the same row mapping and
     * re-query behaviour as getMainMissionData.
     */
    @Override
    public MissionDataFlowable getDailyMissionData() {
        // Differs from the main query only in the literal type == 2 filter; the identical column
        // list lets the same alias lookups and row mapping below work unchanged.
        final String _sql = "SELECT `MissionData`.`name` AS `name`, `MissionData`.`index` AS `index`, `MissionData`.`type` AS `type`, `MissionData`.`lock` AS `lock`, `MissionData`.`order` AS `order`, `MissionData`.`maxDiff` AS `maxDiff`, `MissionData`.`score` AS `score`, `MissionData`.`completed` AS `completed`, `MissionData`.`wasComplete` AS `wasComplete`, `MissionData`.`timeSpent` AS `timeSpent`, `MissionData`.`heart` AS `heart`, `MissionData`.`hint` AS `hint`, `MissionData`.`date` AS `date`, `MissionData`.`preIndexWhenComplete` AS `preIndexWhenComplete`, `MissionData`.`findList` AS `findList`, `MissionData`.`rectList` AS `rectList`, `MissionData`.`shapeList` AS `shapeList`, `MissionData`.`pathList` AS `pathList`, `MissionData`.`extra1` AS `extra1`, `MissionData`.`extra2` AS `extra2`, `MissionData`.`extra3` AS `extra3` FROM missiondata WHERE type == 2 ORDER BY `index`";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Callable<List<MissionData>> _callable = new Callable<List<MissionData>>() {
            @Override
            public List<MissionData> call() throws Exception {
                final Cursor _cursor = __db.query(_statement, null);
                try {
                    final int _cursorIndexOfName = e_2.i(_cursor, "name");
                    final int _cursorIndexOfIndex = e_2.i(_cursor, "index");
                    final int _cursorIndexOfType = e_2.i(_cursor, "type");
                    final int _cursorIndexOfLock = e_2.i(_cursor, "lock");
                    final int _cursorIndexOfOrder = e_2.i(_cursor, "order");
                    final int _cursorIndexOfMaxDiff = e_2.i(_cursor, "maxDiff");
                    final int _cursorIndexOfScore = e_2.i(_cursor, "score");
                    final int _cursorIndexOfCompleted = e_2.i(_cursor, "completed");
                    final int _cursorIndexOfWasComplete = e_2.i(_cursor, "wasComplete");
                    final int _cursorIndexOfTimeSpent = e_2.i(_cursor, "timeSpent");
                    final int _cursorIndexOfHeart = e_2.i(_cursor, "heart");
                    final int _cursorIndexOfHint = e_2.i(_cursor, "hint");
                    final int _cursorIndexOfDate = e_2.i(_cursor, "date");
                    final int _cursorIndexOfPreIndexWhenComplete = e_2.i(_cursor, "preIndexWhenComplete");
                    final int _cursorIndexOfFindList = e_2.i(_cursor, "findList");
                    final int _cursorIndexOfRectList = e_2.i(_cursor, "rectList");
                    final int _cursorIndexOfShapeList = e_2.i(_cursor, "shapeList");
                    final int _cursorIndexOfPathList = e_2.i(_cursor, "pathList");
                    final int _cursorIndexOfExtra1 = e_2.i(_cursor, "extra1");
                    final int _cursorIndexOfExtra2 = e_2.i(_cursor, "extra2");
                    final int _cursorIndexOfExtra3 = e_2.i(_cursor, "extra3");
                    final List<MissionData> _result = new ArrayList<MissionData>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final MissionData _item;
                        _item = new MissionData();
                        final String _tmpName;
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                        _item.name = _tmpName;
                        final int _tmpIndex;
                        _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
                        _item.index = _tmpIndex;
                        final int _tmpType;
                        _tmpType = _cursor.getInt(_cursorIndexOfType);
                        _item.type = _tmpType;
                        final int _tmpLock;
                        _tmpLock = _cursor.getInt(_cursorIndexOfLock);
                        _item.lock = _tmpLock;
                        final int _tmpOrder;
                        _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
                        _item.order = _tmpOrder;
                        final int _tmpMaxDiff;
                        _tmpMaxDiff = _cursor.getInt(_cursorIndexOfMaxDiff);
                        _item.maxDiff = _tmpMaxDiff;
                        final int _tmpScore;
                        _tmpScore = _cursor.getInt(_cursorIndexOfScore);
                        _item.score = _tmpScore;
                        final int _tmpCompleted;
                        _tmpCompleted = _cursor.getInt(_cursorIndexOfCompleted);
                        _item.completed = _tmpCompleted;
                        final int _tmpWasComplete;
                        _tmpWasComplete = _cursor.getInt(_cursorIndexOfWasComplete);
                        _item.wasComplete = _tmpWasComplete;
                        final int _tmpTimeSpent;
                        _tmpTimeSpent = _cursor.getInt(_cursorIndexOfTimeSpent);
                        _item.timeSpent = _tmpTimeSpent;
                        final int _tmpHeart;
                        _tmpHeart = _cursor.getInt(_cursorIndexOfHeart);
                        _item.heart = _tmpHeart;
                        final int _tmpHint;
                        _tmpHint = _cursor.getInt(_cursorIndexOfHint);
                        _item.hint = _tmpHint;
                        final int _tmpDate;
                        _tmpDate = _cursor.getInt(_cursorIndexOfDate);
                        _item.date = _tmpDate;
                        final int _tmpPreIndexWhenComplete;
                        _tmpPreIndexWhenComplete = _cursor.getInt(_cursorIndexOfPreIndexWhenComplete);
                        _item.preIndexWhenComplete = _tmpPreIndexWhenComplete;
                        final List<Integer> _tmpFindList;
                        final String _tmp;
                        _tmp = _cursor.getString(_cursorIndexOfFindList);
                        _tmpFindList = MissionListConverter.jsonToIntegerList(_tmp);
                        _item.findList = _tmpFindList;
                        final List<Rect> _tmpRectList;
                        final String _tmp_1;
                        _tmp_1 = _cursor.getString(_cursorIndexOfRectList);
                        _tmpRectList = MissionListConverter.jsonToRectList(_tmp_1);
                        _item.rectList = _tmpRectList;
                        final List<Integer> _tmpShapeList;
                        final String _tmp_2;
                        _tmp_2 = _cursor.getString(_cursorIndexOfShapeList);
                        _tmpShapeList = MissionListConverter.jsonToIntegerList(_tmp_2);
                        _item.shapeList = _tmpShapeList;
                        final List<String> _tmpPathList;
                        final String _tmp_3;
                        _tmp_3 = _cursor.getString(_cursorIndexOfPathList);
                        _tmpPathList = MissionListConverter.jsonToStringList(_tmp_3);
                        _item.pathList = _tmpPathList;
                        final String _tmpExtra1;
                        _tmpExtra1 = _cursor.getString(_cursorIndexOfExtra1);
                        _item.extra1 = _tmpExtra1;
                        final String _tmpExtra2;
                        _tmpExtra2 = _cursor.getString(_cursorIndexOfExtra2);
                        _item.extra2 = _tmpExtra2;
                        final String _tmpExtra3;
                        _tmpExtra3 = _cursor.getString(_cursorIndexOfExtra3);
                        _item.extra3 = _tmpExtra3;
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        };
        return RxRoom.createFlowable(__db, new String[]{"missiondata"}, _callable);
    }

    /**
     * Blocking one-shot version of getDailyMissionData: the type 2 list is read once on the
     * calling thread, and cursor and statement are both freed before the method returns.
     */
    @Override
    public List<MissionData> getDailyMissionDataBlock() {
        final String _sql = "SELECT `MissionData`.`name` AS `name`, `MissionData`.`index` AS `index`, `MissionData`.`type` AS `type`, `MissionData`.`lock` AS `lock`, `MissionData`.`order` AS `order`, `MissionData`.`maxDiff` AS `maxDiff`, `MissionData`.`score` AS `score`, `MissionData`.`completed` AS `completed`, `MissionData`.`wasComplete` AS `wasComplete`, `MissionData`.`timeSpent` AS `timeSpent`, `MissionData`.`heart` AS `heart`, `MissionData`.`hint` AS `hint`, `MissionData`.`date` AS `date`, `MissionData`.`preIndexWhenComplete` AS `preIndexWhenComplete`, `MissionData`.`findList` AS `findList`, `MissionData`.`rectList` AS `rectList`, `MissionData`.`shapeList` AS `shapeList`, `MissionData`.`pathList` AS `pathList`, `MissionData`.`extra1` AS `extra1`, `MissionData`.`extra2` AS `extra2`, `MissionData`.`extra3` AS `extra3` FROM missiondata WHERE type == 2 ORDER BY `index`";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = __db.query(_statement, null);
        try {
            final int _cursorIndexOfName = e_2.i(_cursor, "name");
            final int _cursorIndexOfIndex = e_2.i(_cursor, "index");
            final int _cursorIndexOfType = e_2.i(_cursor, "type");
            final int _cursorIndexOfLock = e_2.i(_cursor, "lock");
            final int _cursorIndexOfOrder = e_2.i(_cursor, "order");
            final int _cursorIndexOfMaxDiff = e_2.i(_cursor, "maxDiff");
            final int _cursorIndexOfScore = e_2.i(_cursor, "score");
            final int _cursorIndexOfCompleted = e_2.i(_cursor, "completed");
            final int _cursorIndexOfWasComplete = e_2.i(_cursor, "wasComplete");
            final int _cursorIndexOfTimeSpent = e_2.i(_cursor, "timeSpent");
            final int _cursorIndexOfHeart = e_2.i(_cursor, "heart");
            final int _cursorIndexOfHint = e_2.i(_cursor, "hint");
            final int _cursorIndexOfDate = e_2.i(_cursor, "date");
            final int _cursorIndexOfPreIndexWhenComplete = e_2.i(_cursor, "preIndexWhenComplete");
            final int _cursorIndexOfFindList = e_2.i(_cursor, "findList");
            final int _cursorIndexOfRectList = e_2.i(_cursor, "rectList");
            final int _cursorIndexOfShapeList = e_2.i(_cursor, "shapeList");
            final int _cursorIndexOfPathList = e_2.i(_cursor, "pathList");
            final int _cursorIndexOfExtra1 = e_2.i(_cursor, "extra1");
            final int _cursorIndexOfExtra2 = e_2.i(_cursor, "extra2");
            final int _cursorIndexOfExtra3 = e_2.i(_cursor, "extra3");
            final List<MissionData> _result = new ArrayList<MissionData>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final MissionData _item;
                _item = new MissionData();
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                _item.name = _tmpName;
                final int _tmpIndex;
                _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
                _item.index = _tmpIndex;
                final int _tmpType;
                _tmpType = _cursor.getInt(_cursorIndexOfType);
                _item.type = _tmpType;
                final int _tmpLock;
                _tmpLock = _cursor.getInt(_cursorIndexOfLock);
                _item.lock = _tmpLock;
                final int _tmpOrder;
                _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
                _item.order = _tmpOrder;
                final int _tmpMaxDiff;
                _tmpMaxDiff = _cursor.getInt(_cursorIndexOfMaxDiff);
                _item.maxDiff = _tmpMaxDiff;
                final int _tmpScore;
                _tmpScore = _cursor.getInt(_cursorIndexOfScore);
                _item.score = _tmpScore;
                final int _tmpCompleted;
                _tmpCompleted = _cursor.getInt(_cursorIndexOfCompleted);
                _item.completed = _tmpCompleted;
                final int _tmpWasComplete;
                _tmpWasComplete = _cursor.getInt(_cursorIndexOfWasComplete);
                _item.wasComplete = _tmpWasComplete;
                final int _tmpTimeSpent;
                _tmpTimeSpent = _cursor.getInt(_cursorIndexOfTimeSpent);
                _item.timeSpent = _tmpTimeSpent;
                final int _tmpHeart;
                _tmpHeart = _cursor.getInt(_cursorIndexOfHeart);
                _item.heart = _tmpHeart;
                final int _tmpHint;
                _tmpHint = _cursor.getInt(_cursorIndexOfHint);
                _item.hint = _tmpHint;
                final int _tmpDate;
                _tmpDate = _cursor.getInt(_cursorIndexOfDate);
                _item.date = _tmpDate;
                final int _tmpPreIndexWhenComplete;
                _tmpPreIndexWhenComplete = _cursor.getInt(_cursorIndexOfPreIndexWhenComplete);
                _item.preIndexWhenComplete = _tmpPreIndexWhenComplete;
                final List<Integer> _tmpFindList;
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfFindList);
                _tmpFindList = MissionListConverter.jsonToIntegerList(_tmp);
                _item.findList = _tmpFindList;
                final List<Rect> _tmpRectList;
                final String _tmp_1;
                _tmp_1 = _cursor.getString(_cursorIndexOfRectList);
                _tmpRectList = MissionListConverter.jsonToRectList(_tmp_1);
                _item.rectList = _tmpRectList;
                final List<Integer> _tmpShapeList;
                final String _tmp_2;
                _tmp_2 = _cursor.getString(_cursorIndexOfShapeList);
                _tmpShapeList = MissionListConverter.jsonToIntegerList(_tmp_2);
                _item.shapeList = _tmpShapeList;
                final List<String> _tmpPathList;
                final String _tmp_3;
                _tmp_3 = _cursor.getString(_cursorIndexOfPathList);
                _tmpPathList = MissionListConverter.jsonToStringList(_tmp_3);
                _item.pathList = _tmpPathList;
                final String _tmpExtra1;
                _tmpExtra1 = _cursor.getString(_cursorIndexOfExtra1);
                _item.extra1 = _tmpExtra1;
                final String _tmpExtra2;
                _tmpExtra2 = _cursor.getString(_cursorIndexOfExtra2);
                _item.extra2 = _tmpExtra2;
                final String _tmpExtra3;
                _tmpExtra3 = _cursor.getString(_cursorIndexOfExtra3);
                _item.extra3 = _tmpExtra3;
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Observes missions whose type lies between minType and maxType, both ends included, sorted by
     * type and then index. With minType 3 and maxType 5, rows of types 3, 4 and 5 come back; with
     * minType 5 and maxType 3 no type can satisfy both tests and each run yields an empty list.
     */
    @Override
    public MissionDataFlowable getThemeMissionData(final int minType, final int maxType) {
        final String _sql = "SELECT `MissionData`.`name` AS `name`, `MissionData`.`index` AS `index`, `MissionData`.`type` AS `type`, `MissionData`.`lock` AS `lock`, `MissionData`.`order` AS `order`, `MissionData`.`maxDiff` AS `maxDiff`, `MissionData`.`score` AS `score`, `MissionData`.`completed` AS `completed`, `MissionData`.`wasComplete` AS `wasComplete`, `MissionData`.`timeSpent` AS `timeSpent`, `MissionData`.`heart` AS `heart`, `MissionData`.`hint` AS `hint`, `MissionData`.`date` AS `date`, `MissionData`.`preIndexWhenComplete` AS `preIndexWhenComplete`, `MissionData`.`findList` AS `findList`, `MissionData`.`rectList` AS `rectList`, `MissionData`.`shapeList` AS `shapeList`, `MissionData`.`pathList` AS `pathList`, `MissionData`.`extra1` AS `extra1`, `MissionData`.`extra2` AS `extra2`, `MissionData`.`extra3` AS `extra3` FROM missiondata WHERE type >=? AND type <= ? ORDER BY type,`index`";
        // acquire is told 2 because the SQL has two placeholders; the bound values occupy
        // positions 1 and 2, lower bound first, matching the >= and <= tests in that order.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
        int _argIndex = 1;
        // The bounds are bound once, here, before the callable is built; every later re-run of
        // call() reuses them, so a subscriber wanting another range needs a new call to this
        // method.
        _statement.bindLong(_argIndex, minType);
        _argIndex = 2;
        _statement.bindLong(_argIndex, maxType);
        final Callable<List<MissionData>> _callable = new Callable<List<MissionData>>() {
            @Override
            public List<MissionData> call() throws Exception {
                final Cursor _cursor = __db.query(_statement, null);
                try {
                    final int _cursorIndexOfName = e_2.i(_cursor, "name");
                    final int _cursorIndexOfIndex = e_2.i(_cursor, "index");
                    final int _cursorIndexOfType = e_2.i(_cursor, "type");
                    final int _cursorIndexOfLock = e_2.i(_cursor, "lock");
                    final int _cursorIndexOfOrder = e_2.i(_cursor, "order");
                    final int _cursorIndexOfMaxDiff = e_2.i(_cursor, "maxDiff");
                    final int _cursorIndexOfScore = e_2.i(_cursor, "score");
                    final int _cursorIndexOfCompleted = e_2.i(_cursor, "completed");
                    final int _cursorIndexOfWasComplete = e_2.i(_cursor, "wasComplete");
                    final int _cursorIndexOfTimeSpent = e_2.i(_cursor, "timeSpent");
                    final int _cursorIndexOfHeart = e_2.i(_cursor, "heart");
                    final int _cursorIndexOfHint = e_2.i(_cursor, "hint");
                    final int _cursorIndexOfDate = e_2.i(_cursor, "date");
                    final int _cursorIndexOfPreIndexWhenComplete = e_2.i(_cursor, "preIndexWhenComplete");
                    final int _cursorIndexOfFindList = e_2.i(_cursor, "findList");
                    final int _cursorIndexOfRectList = e_2.i(_cursor, "rectList");
                    final int _cursorIndexOfShapeList = e_2.i(_cursor, "shapeList");
                    final int _cursorIndexOfPathList = e_2.i(_cursor, "pathList");
                    final int _cursorIndexOfExtra1 = e_2.i(_cursor, "extra1");
                    final int _cursorIndexOfExtra2 = e_2.i(_cursor, "extra2");
                    final int _cursorIndexOfExtra3 = e_2.i(_cursor, "extra3");
                    final List<MissionData> _result = new ArrayList<MissionData>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final MissionData _item;
                        _item = new MissionData();
                        final String _tmpName;
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                        _item.name = _tmpName;
                        final int _tmpIndex;
                        _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
                        _item.index = _tmpIndex;
                        final int _tmpType;
                        _tmpType = _cursor.getInt(_cursorIndexOfType);
                        _item.type = _tmpType;
                        final int _tmpLock;
                        _tmpLock = _cursor.getInt(_cursorIndexOfLock);
                        _item.lock = _tmpLock;
                        final int _tmpOrder;
                        _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
                        _item.order = _tmpOrder;
                        final int _tmpMaxDiff;
                        _tmpMaxDiff = _cursor.getInt(_cursorIndexOfMaxDiff);
                        _item.maxDiff = _tmpMaxDiff;
                        final int _tmpScore;
                        _tmpScore = _cursor.getInt(_cursorIndexOfScore);
                        _item.score = _tmpScore;
                        final int _tmpCompleted;
                        _tmpCompleted = _cursor.getInt(_cursorIndexOfCompleted);
                        _item.completed = _tmpCompleted;
                        final int _tmpWasComplete;
                        _tmpWasComplete = _cursor.getInt(_cursorIndexOfWasComplete);
                        _item.wasComplete = _tmpWasComplete;
                        final int _tmpTimeSpent;
                        _tmpTimeSpent = _cursor.getInt(_cursorIndexOfTimeSpent);
                        _item.timeSpent = _tmpTimeSpent;
                        final int _tmpHeart;
                        _tmpHeart = _cursor.getInt(_cursorIndexOfHeart);
                        _item.heart = _tmpHeart;
                        final int _tmpHint;
                        _tmpHint = _cursor.getInt(_cursorIndexOfHint);
                        _item.hint = _tmpHint;
                        final int _tmpDate;
                        _tmpDate = _cursor.getInt(_cursorIndexOfDate);
                        _item.date = _tmpDate;
                        final int _tmpPreIndexWhenComplete;
                        _tmpPreIndexWhenComplete = _cursor.getInt(_cursorIndexOfPreIndexWhenComplete);
                        _item.preIndexWhenComplete = _tmpPreIndexWhenComplete;
                        final List<Integer> _tmpFindList;
                        final String _tmp;
                        _tmp = _cursor.getString(_cursorIndexOfFindList);
                        _tmpFindList = MissionListConverter.jsonToIntegerList(_tmp);
                        _item.findList = _tmpFindList;
                        final List<Rect> _tmpRectList;
                        final String _tmp_1;
                        _tmp_1 = _cursor.getString(_cursorIndexOfRectList);
                        _tmpRectList = MissionListConverter.jsonToRectList(_tmp_1);
                        _item.rectList = _tmpRectList;
                        final List<Integer> _tmpShapeList;
                        final String _tmp_2;
                        _tmp_2 = _cursor.getString(_cursorIndexOfShapeList);
                        _tmpShapeList = MissionListConverter.jsonToIntegerList(_tmp_2);
                        _item.shapeList = _tmpShapeList;
                        final List<String> _tmpPathList;
                        final String _tmp_3;
                        _tmp_3 = _cursor.getString(_cursorIndexOfPathList);
                        _tmpPathList = MissionListConverter.jsonToStringList(_tmp_3);
                        _item.pathList = _tmpPathList;
                        final String _tmpExtra1;
                        _tmpExtra1 = _cursor.getString(_cursorIndexOfExtra1);
                        _item.extra1 = _tmpExtra1;
                        final String _tmpExtra2;
                        _tmpExtra2 = _cursor.getString(_cursorIndexOfExtra2);
                        _item.extra2 = _tmpExtra2;
                        final String _tmpExtra3;
                        _tmpExtra3 = _cursor.getString(_cursorIndexOfExtra3);
                        _item.extra3 = _tmpExtra3;
                        _result.add(_item);
                    }
                    // Rows of several types arrive already grouped by type, so a caller splitting
                    // the list per type can cut it wherever the type value changes.
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        };
        return RxRoom.createFlowable(__db, new String[]{"missiondata"}, _callable);
    }

    /**
     * Blocking lookup of the type 0 mission whose index is 1. LIMIT 1 caps the result, so the list
     * holds either that one mission or nothing when it is absent; callers test for an empty list,
     * not for null.
     */
    @Override
    public List<MissionData> getFirstMissionDataBlock() {
        final String _sql = "SELECT `MissionData`.`name` AS `name`, `MissionData`.`index` AS `index`, `MissionData`.`type` AS `type`, `MissionData`.`lock` AS `lock`, `MissionData`.`order` AS `order`, `MissionData`.`maxDiff` AS `maxDiff`, `MissionData`.`score` AS `score`, `MissionData`.`completed` AS `completed`, `MissionData`.`wasComplete` AS `wasComplete`, `MissionData`.`timeSpent` AS `timeSpent`, `MissionData`.`heart` AS `heart`, `MissionData`.`hint` AS `hint`, `MissionData`.`date` AS `date`, `MissionData`.`preIndexWhenComplete` AS `preIndexWhenComplete`, `MissionData`.`findList` AS `findList`, `MissionData`.`rectList` AS `rectList`, `MissionData`.`shapeList` AS `shapeList`, `MissionData`.`pathList` AS `pathList`, `MissionData`.`extra1` AS `extra1`, `MissionData`.`extra2` AS `extra2`, `MissionData`.`extra3` AS `extra3` FROM missiondata WHERE type == 0 AND `index` == 1 LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = __db.query(_statement, null);
        try {
            final int _cursorIndexOfName = e_2.i(_cursor, "name");
            final int _cursorIndexOfIndex = e_2.i(_cursor, "index");
            final int _cursorIndexOfType = e_2.i(_cursor, "type");
            final int _cursorIndexOfLock = e_2.i(_cursor, "lock");
            final int _cursorIndexOfOrder = e_2.i(_cursor, "order");
            final int _cursorIndexOfMaxDiff = e_2.i(_cursor, "maxDiff");
            final int _cursorIndexOfScore = e_2.i(_cursor, "score");
            final int _cursorIndexOfCompleted = e_2.i(_cursor, "completed");
            final int _cursorIndexOfWasComplete = e_2.i(_cursor, "wasComplete");
            final int _cursorIndexOfTimeSpent = e_2.i(_cursor, "timeSpent");
            final int _cursorIndexOfHeart = e_2.i(_cursor, "heart");
            final int _cursorIndexOfHint = e_2.i(_cursor, "hint");
            final int _cursorIndexOfDate = e_2.i(_cursor, "date");
            final int _cursorIndexOfPreIndexWhenComplete = e_2.i(_cursor, "preIndexWhenComplete");
            final int _cursorIndexOfFindList = e_2.i(_cursor, "findList");
            final int _cursorIndexOfRectList = e_2.i(_cursor, "rectList");
            final int _cursorIndexOfShapeList = e_2.i(_cursor, "shapeList");
            final int _cursorIndexOfPathList = e_2.i(_cursor, "pathList");
            final int _cursorIndexOfExtra1 = e_2.i(_cursor, "extra1");
            final int _cursorIndexOfExtra2 = e_2.i(_cursor, "extra2");
            final int _cursorIndexOfExtra3 = e_2.i(_cursor, "extra3");
            // With LIMIT 1 the cursor count is 0 or 1, so the list is created with that capacity
            // and the loop body runs at most once.
            final List<MissionData> _result = new ArrayList<MissionData>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final MissionData _item;
                _item = new MissionData();
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                _item.name = _tmpName;
                final int _tmpIndex;
                _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
                _item.index = _tmpIndex;
                final int _tmpType;
                _tmpType = _cursor.getInt(_cursorIndexOfType);
                _item.type = _tmpType;
                final int _tmpLock;
                _tmpLock = _cursor.getInt(_cursorIndexOfLock);
                _item.lock = _tmpLock;
                final int _tmpOrder;
                _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
                _item.order = _tmpOrder;
                final int _tmpMaxDiff;
                _tmpMaxDiff = _cursor.getInt(_cursorIndexOfMaxDiff);
                _item.maxDiff = _tmpMaxDiff;
                final int _tmpScore;
                _tmpScore = _cursor.getInt(_cursorIndexOfScore);
                _item.score = _tmpScore;
                final int _tmpCompleted;
                _tmpCompleted = _cursor.getInt(_cursorIndexOfCompleted);
                _item.completed = _tmpCompleted;
                final int _tmpWasComplete;
                _tmpWasComplete = _cursor.getInt(_cursorIndexOfWasComplete);
                _item.wasComplete = _tmpWasComplete;
                final int _tmpTimeSpent;
                _tmpTimeSpent = _cursor.getInt(_cursorIndexOfTimeSpent);
                _item.timeSpent = _tmpTimeSpent;
                final int _tmpHeart;
                _tmpHeart = _cursor.getInt(_cursorIndexOfHeart);
                _item.heart = _tmpHeart;
                final int _tmpHint;
                _tmpHint = _cursor.getInt(_cursorIndexOfHint);
                _item.hint = _tmpHint;
                final int _tmpDate;
                _tmpDate = _cursor.getInt(_cursorIndexOfDate);
                _item.date = _tmpDate;
                final int _tmpPreIndexWhenComplete;
                _tmpPreIndexWhenComplete = _cursor.getInt(_cursorIndexOfPreIndexWhenComplete);
                _item.preIndexWhenComplete = _tmpPreIndexWhenComplete;
                final List<Integer> _tmpFindList;
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfFindList);
                _tmpFindList = MissionListConverter.jsonToIntegerList(_tmp);
                _item.findList = _tmpFindList;
                final List<Rect> _tmpRectList;
                final String _tmp_1;
                _tmp_1 = _cursor.getString(_cursorIndexOfRectList);
                _tmpRectList = MissionListConverter.jsonToRectList(_tmp_1);
                _item.rectList = _tmpRectList;
                final List<Integer> _tmpShapeList;
                final String _tmp_2;
                _tmp_2 = _cursor.getString(_cursorIndexOfShapeList);
                _tmpShapeList = MissionListConverter.jsonToIntegerList(_tmp_2);
                _item.shapeList = _tmpShapeList;
                final List<String> _tmpPathList;
                final String _tmp_3;
                _tmp_3 = _cursor.getString(_cursorIndexOfPathList);
                _tmpPathList = MissionListConverter.jsonToStringList(_tmp_3);
                _item.pathList = _tmpPathList;
                final String _tmpExtra1;
                _tmpExtra1 = _cursor.getString(_cursorIndexOfExtra1);
                _item.extra1 = _tmpExtra1;
                final String _tmpExtra2;
                _tmpExtra2 = _cursor.getString(_cursorIndexOfExtra2);
                _item.extra2 = _tmpExtra2;
                final String _tmpExtra3;
                _tmpExtra3 = _cursor.getString(_cursorIndexOfExtra3);
                _item.extra3 = _tmpExtra3;
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Blocking read of the type 0 mission with the highest index. Sorting by index descending and
     * keeping one row means that for stored indexes 1, 2 and 7 the list holds the index 7 mission;
     * with no type 0 rows it is empty.
     */
    @Override
    public List<MissionData> getMaxMainMissionDataBlock() {
        final String _sql = "SELECT `MissionData`.`name` AS `name`, `MissionData`.`index` AS `index`, `MissionData`.`type` AS `type`, `MissionData`.`lock` AS `lock`, `MissionData`.`order` AS `order`, `MissionData`.`maxDiff` AS `maxDiff`, `MissionData`.`score` AS `score`, `MissionData`.`completed` AS `completed`, `MissionData`.`wasComplete` AS `wasComplete`, `MissionData`.`timeSpent` AS `timeSpent`, `MissionData`.`heart` AS `heart`, `MissionData`.`hint` AS `hint`, `MissionData`.`date` AS `date`, `MissionData`.`preIndexWhenComplete` AS `preIndexWhenComplete`, `MissionData`.`findList` AS `findList`, `MissionData`.`rectList` AS `rectList`, `MissionData`.`shapeList` AS `shapeList`, `MissionData`.`pathList` AS `pathList`, `MissionData`.`extra1` AS `extra1`, `MissionData`.`extra2` AS `extra2`, `MissionData`.`extra3` AS `extra3` FROM missiondata WHERE type == 0 ORDER BY `index` DESC LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = __db.query(_statement, null);
        try {
            final int _cursorIndexOfName = e_2.i(_cursor, "name");
            final int _cursorIndexOfIndex = e_2.i(_cursor, "index");
            final int _cursorIndexOfType = e_2.i(_cursor, "type");
            final int _cursorIndexOfLock = e_2.i(_cursor, "lock");
            final int _cursorIndexOfOrder = e_2.i(_cursor, "order");
            final int _cursorIndexOfMaxDiff = e_2.i(_cursor, "maxDiff");
            final int _cursorIndexOfScore = e_2.i(_cursor, "score");
            final int _cursorIndexOfCompleted = e_2.i(_cursor, "completed");
            final int _cursorIndexOfWasComplete = e_2.i(_cursor, "wasComplete");
            final int _cursorIndexOfTimeSpent = e_2.i(_cursor, "timeSpent");
            final int _cursorIndexOfHeart = e_2.i(_cursor, "heart");
            final int _cursorIndexOfHint = e_2.i(_cursor, "hint");
            final int _cursorIndexOfDate = e_2.i(_cursor, "date");
            final int _cursorIndexOfPreIndexWhenComplete = e_2.i(_cursor, "preIndexWhenComplete");
            final int _cursorIndexOfFindList = e_2.i(_cursor, "findList");
            final int _cursorIndexOfRectList = e_2.i(_cursor, "rectList");
            final int _cursorIndexOfShapeList = e_2.i(_cursor, "shapeList");
            final int _cursorIndexOfPathList = e_2.i(_cursor, "pathList");
            final int _cursorIndexOfExtra1 = e_2.i(_cursor, "extra1");
            final int _cursorIndexOfExtra2 = e_2.i(_cursor, "extra2");
            final int _cursorIndexOfExtra3 = e_2.i(_cursor, "extra3");
            // As in getFirstMissionDataBlock, the result is a list of zero or one element, so
            // callers read element 0 only after checking the size.
            final List<MissionData> _result = new ArrayList<MissionData>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final MissionData _item;
                _item = new MissionData();
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                _item.name = _tmpName;
                final int _tmpIndex;
                _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
                _item.index = _tmpIndex;
                final int _tmpType;
                _tmpType = _cursor.getInt(_cursorIndexOfType);
                _item.type = _tmpType;
                final int _tmpLock;
                _tmpLock = _cursor.getInt(_cursorIndexOfLock);
                _item.lock = _tmpLock;
                final int _tmpOrder;
                _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
                _item.order = _tmpOrder;
                final int _tmpMaxDiff;
                _tmpMaxDiff = _cursor.getInt(_cursorIndexOfMaxDiff);
                _item.maxDiff = _tmpMaxDiff;
                final int _tmpScore;
                _tmpScore = _cursor.getInt(_cursorIndexOfScore);
                _item.score = _tmpScore;
                final int _tmpCompleted;
                _tmpCompleted = _cursor.getInt(_cursorIndexOfCompleted);
                _item.completed = _tmpCompleted;
                final int _tmpWasComplete;
                _tmpWasComplete = _cursor.getInt(_cursorIndexOfWasComplete);
                _item.wasComplete = _tmpWasComplete;
                final int _tmpTimeSpent;
                _tmpTimeSpent = _cursor.getInt(_cursorIndexOfTimeSpent);
                _item.timeSpent = _tmpTimeSpent;
                final int _tmpHeart;
                _tmpHeart = _cursor.getInt(_cursorIndexOfHeart);
                _item.heart = _tmpHeart;
                final int _tmpHint;
                _tmpHint = _cursor.getInt(_cursorIndexOfHint);
                _item.hint = _tmpHint;
                final int _tmpDate;
                _tmpDate = _cursor.getInt(_cursorIndexOfDate);
                _item.date = _tmpDate;
                final int _tmpPreIndexWhenComplete;
                _tmpPreIndexWhenComplete = _cursor.getInt(_cursorIndexOfPreIndexWhenComplete);
                _item.preIndexWhenComplete = _tmpPreIndexWhenComplete;
                final List<Integer> _tmpFindList;
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfFindList);
                _tmpFindList = MissionListConverter.jsonToIntegerList(_tmp);
                _item.findList = _tmpFindList;
                final List<Rect> _tmpRectList;
                final String _tmp_1;
                _tmp_1 = _cursor.getString(_cursorIndexOfRectList);
                _tmpRectList = MissionListConverter.jsonToRectList(_tmp_1);
                _item.rectList = _tmpRectList;
                final List<Integer> _tmpShapeList;
                final String _tmp_2;
                _tmp_2 = _cursor.getString(_cursorIndexOfShapeList);
                _tmpShapeList = MissionListConverter.jsonToIntegerList(_tmp_2);
                _item.shapeList = _tmpShapeList;
                final List<String> _tmpPathList;
                final String _tmp_3;
                _tmp_3 = _cursor.getString(_cursorIndexOfPathList);
                _tmpPathList = MissionListConverter.jsonToStringList(_tmp_3);
                _item.pathList = _tmpPathList;
                final String _tmpExtra1;
                _tmpExtra1 = _cursor.getString(_cursorIndexOfExtra1);
                _item.extra1 = _tmpExtra1;
                final String _tmpExtra2;
                _tmpExtra2 = _cursor.getString(_cursorIndexOfExtra2);
                _item.extra2 = _tmpExtra2;
                final String _tmpExtra3;
                _tmpExtra3 = _cursor.getString(_cursorIndexOfExtra3);
                _item.extra3 = _tmpExtra3;
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Blocking lookup of one type 0 mission by index, returning the object itself or null when no
     * such row exists, rather than a list like getFirstMissionDataBlock.
     */
    @Override
    public MissionData getMainMissionDataByIndexBlock(final int index) {
        final String _sql = "SELECT `MissionData`.`name` AS `name`, `MissionData`.`index` AS `index`, `MissionData`.`type` AS `type`, `MissionData`.`lock` AS `lock`, `MissionData`.`order` AS `order`, `MissionData`.`maxDiff` AS `maxDiff`, `MissionData`.`score` AS `score`, `MissionData`.`completed` AS `completed`, `MissionData`.`wasComplete` AS `wasComplete`, `MissionData`.`timeSpent` AS `timeSpent`, `MissionData`.`heart` AS `heart`, `MissionData`.`hint` AS `hint`, `MissionData`.`date` AS `date`, `MissionData`.`preIndexWhenComplete` AS `preIndexWhenComplete`, `MissionData`.`findList` AS `findList`, `MissionData`.`rectList` AS `rectList`, `MissionData`.`shapeList` AS `shapeList`, `MissionData`.`pathList` AS `pathList`, `MissionData`.`extra1` AS `extra1`, `MissionData`.`extra2` AS `extra2`, `MissionData`.`extra3` AS `extra3` FROM missiondata WHERE type == 0 AND `index` = ? LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // index is bound at position 1; because the type filter is a literal 0, a row with this
        // index but another type is not returned.
        _statement.bindLong(_argIndex, index);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = __db.query(_statement, null);
        try {
            final int _cursorIndexOfName = e_2.i(_cursor, "name");
            final int _cursorIndexOfIndex = e_2.i(_cursor, "index");
            final int _cursorIndexOfType = e_2.i(_cursor, "type");
            final int _cursorIndexOfLock = e_2.i(_cursor, "lock");
            final int _cursorIndexOfOrder = e_2.i(_cursor, "order");
            final int _cursorIndexOfMaxDiff = e_2.i(_cursor, "maxDiff");
            final int _cursorIndexOfScore = e_2.i(_cursor, "score");
            final int _cursorIndexOfCompleted = e_2.i(_cursor, "completed");
            final int _cursorIndexOfWasComplete = e_2.i(_cursor, "wasComplete");
            final int _cursorIndexOfTimeSpent = e_2.i(_cursor, "timeSpent");
            final int _cursorIndexOfHeart = e_2.i(_cursor, "heart");
            final int _cursorIndexOfHint = e_2.i(_cursor, "hint");
            final int _cursorIndexOfDate = e_2.i(_cursor, "date");
            final int _cursorIndexOfPreIndexWhenComplete = e_2.i(_cursor, "preIndexWhenComplete");
            final int _cursorIndexOfFindList = e_2.i(_cursor, "findList");
            final int _cursorIndexOfRectList = e_2.i(_cursor, "rectList");
            final int _cursorIndexOfShapeList = e_2.i(_cursor, "shapeList");
            final int _cursorIndexOfPathList = e_2.i(_cursor, "pathList");
            final int _cursorIndexOfExtra1 = e_2.i(_cursor, "extra1");
            final int _cursorIndexOfExtra2 = e_2.i(_cursor, "extra2");
            final int _cursorIndexOfExtra3 = e_2.i(_cursor, "extra3");
            final MissionData _result;
            // moveToFirst replaces the loop because LIMIT 1 allows at most one row; it returns
            // false on an empty cursor, which selects the null branch.
            if(_cursor.moveToFirst()) {
                _result = new MissionData();
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                _result.name = _tmpName;
                final int _tmpIndex;
                _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
                _result.index = _tmpIndex;
                final int _tmpType;
                _tmpType = _cursor.getInt(_cursorIndexOfType);
                _result.type = _tmpType;
                final int _tmpLock;
                _tmpLock = _cursor.getInt(_cursorIndexOfLock);
                _result.lock = _tmpLock;
                final int _tmpOrder;
                _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
                _result.order = _tmpOrder;
                final int _tmpMaxDiff;
                _tmpMaxDiff = _cursor.getInt(_cursorIndexOfMaxDiff);
                _result.maxDiff = _tmpMaxDiff;
                final int _tmpScore;
                _tmpScore = _cursor.getInt(_cursorIndexOfScore);
                _result.score = _tmpScore;
                final int _tmpCompleted;
                _tmpCompleted = _cursor.getInt(_cursorIndexOfCompleted);
                _result.completed = _tmpCompleted;
                final int _tmpWasComplete;
                _tmpWasComplete = _cursor.getInt(_cursorIndexOfWasComplete);
                _result.wasComplete = _tmpWasComplete;
                final int _tmpTimeSpent;
                _tmpTimeSpent = _cursor.getInt(_cursorIndexOfTimeSpent);
                _result.timeSpent = _tmpTimeSpent;
                final int _tmpHeart;
                _tmpHeart = _cursor.getInt(_cursorIndexOfHeart);
                _result.heart = _tmpHeart;
                final int _tmpHint;
                _tmpHint = _cursor.getInt(_cursorIndexOfHint);
                _result.hint = _tmpHint;
                final int _tmpDate;
                _tmpDate = _cursor.getInt(_cursorIndexOfDate);
                _result.date = _tmpDate;
                final int _tmpPreIndexWhenComplete;
                _tmpPreIndexWhenComplete = _cursor.getInt(_cursorIndexOfPreIndexWhenComplete);
                _result.preIndexWhenComplete = _tmpPreIndexWhenComplete;
                final List<Integer> _tmpFindList;
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfFindList);
                _tmpFindList = MissionListConverter.jsonToIntegerList(_tmp);
                _result.findList = _tmpFindList;
                final List<Rect> _tmpRectList;
                final String _tmp_1;
                _tmp_1 = _cursor.getString(_cursorIndexOfRectList);
                _tmpRectList = MissionListConverter.jsonToRectList(_tmp_1);
                _result.rectList = _tmpRectList;
                final List<Integer> _tmpShapeList;
                final String _tmp_2;
                _tmp_2 = _cursor.getString(_cursorIndexOfShapeList);
                _tmpShapeList = MissionListConverter.jsonToIntegerList(_tmp_2);
                _result.shapeList = _tmpShapeList;
                final List<String> _tmpPathList;
                final String _tmp_3;
                _tmp_3 = _cursor.getString(_cursorIndexOfPathList);
                _tmpPathList = MissionListConverter.jsonToStringList(_tmp_3);
                _result.pathList = _tmpPathList;
                final String _tmpExtra1;
                _tmpExtra1 = _cursor.getString(_cursorIndexOfExtra1);
                _result.extra1 = _tmpExtra1;
                final String _tmpExtra2;
                _tmpExtra2 = _cursor.getString(_cursorIndexOfExtra2);
                _result.extra2 = _tmpExtra2;
                final String _tmpExtra3;
                _tmpExtra3 = _cursor.getString(_cursorIndexOfExtra3);
                _result.extra3 = _tmpExtra3;
            } else {
                // No matching row: null is returned, so callers check for it before reading any
                // field.
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Blocking lookup of a mission by name, whatever its type; LIMIT 1 makes it return the first
     * row the query yields, or null when the name is not stored.
     */
    @Override
    public MissionData getMissionDataByNameBlock(final String missionName) {
        final String _sql = "SELECT `MissionData`.`name` AS `name`, `MissionData`.`index` AS `index`, `MissionData`.`type` AS `type`, `MissionData`.`lock` AS `lock`, `MissionData`.`order` AS `order`, `MissionData`.`maxDiff` AS `maxDiff`, `MissionData`.`score` AS `score`, `MissionData`.`completed` AS `completed`, `MissionData`.`wasComplete` AS `wasComplete`, `MissionData`.`timeSpent` AS `timeSpent`, `MissionData`.`heart` AS `heart`, `MissionData`.`hint` AS `hint`, `MissionData`.`date` AS `date`, `MissionData`.`preIndexWhenComplete` AS `preIndexWhenComplete`, `MissionData`.`findList` AS `findList`, `MissionData`.`rectList` AS `rectList`, `MissionData`.`shapeList` AS `shapeList`, `MissionData`.`pathList` AS `pathList`, `MissionData`.`extra1` AS `extra1`, `MissionData`.`extra2` AS `extra2`, `MissionData`.`extra3` AS `extra3` FROM missiondata WHERE name = ? LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        // A null missionName binds NULL, and name = NULL matches no row in SQL, so the method then
        // returns null.
        if (missionName == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, missionName);
        }
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = __db.query(_statement, null);
        try {
            final int _cursorIndexOfName = e_2.i(_cursor, "name");
            final int _cursorIndexOfIndex = e_2.i(_cursor, "index");
            final int _cursorIndexOfType = e_2.i(_cursor, "type");
            final int _cursorIndexOfLock = e_2.i(_cursor, "lock");
            final int _cursorIndexOfOrder = e_2.i(_cursor, "order");
            final int _cursorIndexOfMaxDiff = e_2.i(_cursor, "maxDiff");
            final int _cursorIndexOfScore = e_2.i(_cursor, "score");
            final int _cursorIndexOfCompleted = e_2.i(_cursor, "completed");
            final int _cursorIndexOfWasComplete = e_2.i(_cursor, "wasComplete");
            final int _cursorIndexOfTimeSpent = e_2.i(_cursor, "timeSpent");
            final int _cursorIndexOfHeart = e_2.i(_cursor, "heart");
            final int _cursorIndexOfHint = e_2.i(_cursor, "hint");
            final int _cursorIndexOfDate = e_2.i(_cursor, "date");
            final int _cursorIndexOfPreIndexWhenComplete = e_2.i(_cursor, "preIndexWhenComplete");
            final int _cursorIndexOfFindList = e_2.i(_cursor, "findList");
            final int _cursorIndexOfRectList = e_2.i(_cursor, "rectList");
            final int _cursorIndexOfShapeList = e_2.i(_cursor, "shapeList");
            final int _cursorIndexOfPathList = e_2.i(_cursor, "pathList");
            final int _cursorIndexOfExtra1 = e_2.i(_cursor, "extra1");
            final int _cursorIndexOfExtra2 = e_2.i(_cursor, "extra2");
            final int _cursorIndexOfExtra3 = e_2.i(_cursor, "extra3");
            final MissionData _result;
            if(_cursor.moveToFirst()) {
                _result = new MissionData();
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                _result.name = _tmpName;
                final int _tmpIndex;
                _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
                _result.index = _tmpIndex;
                final int _tmpType;
                _tmpType = _cursor.getInt(_cursorIndexOfType);
                _result.type = _tmpType;
                final int _tmpLock;
                _tmpLock = _cursor.getInt(_cursorIndexOfLock);
                _result.lock = _tmpLock;
                final int _tmpOrder;
                _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
                _result.order = _tmpOrder;
                final int _tmpMaxDiff;
                _tmpMaxDiff = _cursor.getInt(_cursorIndexOfMaxDiff);
                _result.maxDiff = _tmpMaxDiff;
                final int _tmpScore;
                _tmpScore = _cursor.getInt(_cursorIndexOfScore);
                _result.score = _tmpScore;
                final int _tmpCompleted;
                _tmpCompleted = _cursor.getInt(_cursorIndexOfCompleted);
                _result.completed = _tmpCompleted;
                final int _tmpWasComplete;
                _tmpWasComplete = _cursor.getInt(_cursorIndexOfWasComplete);
                _result.wasComplete = _tmpWasComplete;
                final int _tmpTimeSpent;
                _tmpTimeSpent = _cursor.getInt(_cursorIndexOfTimeSpent);
                _result.timeSpent = _tmpTimeSpent;
                final int _tmpHeart;
                _tmpHeart = _cursor.getInt(_cursorIndexOfHeart);
                _result.heart = _tmpHeart;
                final int _tmpHint;
                _tmpHint = _cursor.getInt(_cursorIndexOfHint);
                _result.hint = _tmpHint;
                final int _tmpDate;
                _tmpDate = _cursor.getInt(_cursorIndexOfDate);
                _result.date = _tmpDate;
                final int _tmpPreIndexWhenComplete;
                _tmpPreIndexWhenComplete = _cursor.getInt(_cursorIndexOfPreIndexWhenComplete);
                _result.preIndexWhenComplete = _tmpPreIndexWhenComplete;
                final List<Integer> _tmpFindList;
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfFindList);
                _tmpFindList = MissionListConverter.jsonToIntegerList(_tmp);
                _result.findList = _tmpFindList;
                final List<Rect> _tmpRectList;
                final String _tmp_1;
                _tmp_1 = _cursor.getString(_cursorIndexOfRectList);
                _tmpRectList = MissionListConverter.jsonToRectList(_tmp_1);
                _result.rectList = _tmpRectList;
                final List<Integer> _tmpShapeList;
                final String _tmp_2;
                _tmp_2 = _cursor.getString(_cursorIndexOfShapeList);
                _tmpShapeList = MissionListConverter.jsonToIntegerList(_tmp_2);
                _result.shapeList = _tmpShapeList;
                final List<String> _tmpPathList;
                final String _tmp_3;
                _tmp_3 = _cursor.getString(_cursorIndexOfPathList);
                _tmpPathList = MissionListConverter.jsonToStringList(_tmp_3);
                _result.pathList = _tmpPathList;
                final String _tmpExtra1;
                _tmpExtra1 = _cursor.getString(_cursorIndexOfExtra1);
                _result.extra1 = _tmpExtra1;
                final String _tmpExtra2;
                _tmpExtra2 = _cursor.getString(_cursorIndexOfExtra2);
                _result.extra2 = _tmpExtra2;
                final String _tmpExtra3;
                _tmpExtra3 = _cursor.getString(_cursorIndexOfExtra3);
                _result.extra3 = _tmpExtra3;
            } else {
                _result = null;
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Observable lookup by name: the callable reads the same single row as
     * getMissionDataByNameBlock, and Room re-runs it after writes to missiondata, so a subscriber
     * sees the row's newer values after an update.
     */
    @Override
    public MissionDataFlowable getMissionDataByName(final String missionName) {
        final String _sql = "SELECT `MissionData`.`name` AS `name`, `MissionData`.`index` AS `index`, `MissionData`.`type` AS `type`, `MissionData`.`lock` AS `lock`, `MissionData`.`order` AS `order`, `MissionData`.`maxDiff` AS `maxDiff`, `MissionData`.`score` AS `score`, `MissionData`.`completed` AS `completed`, `MissionData`.`wasComplete` AS `wasComplete`, `MissionData`.`timeSpent` AS `timeSpent`, `MissionData`.`heart` AS `heart`, `MissionData`.`hint` AS `hint`, `MissionData`.`date` AS `date`, `MissionData`.`preIndexWhenComplete` AS `preIndexWhenComplete`, `MissionData`.`findList` AS `findList`, `MissionData`.`rectList` AS `rectList`, `MissionData`.`shapeList` AS `shapeList`, `MissionData`.`pathList` AS `pathList`, `MissionData`.`extra1` AS `extra1`, `MissionData`.`extra2` AS `extra2`, `MissionData`.`extra3` AS `extra3` FROM missiondata WHERE name = ? LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
        int _argIndex = 1;
        if (missionName == null) {
            _statement.bindNull(_argIndex);
        } else {
            _statement.bindString(_argIndex, missionName);
        }
        // Callable typed to one MissionData rather than a list; when the name has no stored row,
        // call() returns null instead of an object.
        final Callable<MissionData> _callable = new Callable<MissionData>() {
            @Override
            public MissionData call() throws Exception {
                final Cursor _cursor = __db.query(_statement, null);
                try {
                    final int _cursorIndexOfName = e_2.i(_cursor, "name");
                    final int _cursorIndexOfIndex = e_2.i(_cursor, "index");
                    final int _cursorIndexOfType = e_2.i(_cursor, "type");
                    final int _cursorIndexOfLock = e_2.i(_cursor, "lock");
                    final int _cursorIndexOfOrder = e_2.i(_cursor, "order");
                    final int _cursorIndexOfMaxDiff = e_2.i(_cursor, "maxDiff");
                    final int _cursorIndexOfScore = e_2.i(_cursor, "score");
                    final int _cursorIndexOfCompleted = e_2.i(_cursor, "completed");
                    final int _cursorIndexOfWasComplete = e_2.i(_cursor, "wasComplete");
                    final int _cursorIndexOfTimeSpent = e_2.i(_cursor, "timeSpent");
                    final int _cursorIndexOfHeart = e_2.i(_cursor, "heart");
                    final int _cursorIndexOfHint = e_2.i(_cursor, "hint");
                    final int _cursorIndexOfDate = e_2.i(_cursor, "date");
                    final int _cursorIndexOfPreIndexWhenComplete = e_2.i(_cursor, "preIndexWhenComplete");
                    final int _cursorIndexOfFindList = e_2.i(_cursor, "findList");
                    final int _cursorIndexOfRectList = e_2.i(_cursor, "rectList");
                    final int _cursorIndexOfShapeList = e_2.i(_cursor, "shapeList");
                    final int _cursorIndexOfPathList = e_2.i(_cursor, "pathList");
                    final int _cursorIndexOfExtra1 = e_2.i(_cursor, "extra1");
                    final int _cursorIndexOfExtra2 = e_2.i(_cursor, "extra2");
                    final int _cursorIndexOfExtra3 = e_2.i(_cursor, "extra3");
                    final MissionData _result;
                    if(_cursor.moveToFirst()) {
                        _result = new MissionData();
                        final String _tmpName;
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                        _result.name = _tmpName;
                        final int _tmpIndex;
                        _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
                        _result.index = _tmpIndex;
                        final int _tmpType;
                        _tmpType = _cursor.getInt(_cursorIndexOfType);
                        _result.type = _tmpType;
                        final int _tmpLock;
                        _tmpLock = _cursor.getInt(_cursorIndexOfLock);
                        _result.lock = _tmpLock;
                        final int _tmpOrder;
                        _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
                        _result.order = _tmpOrder;
                        final int _tmpMaxDiff;
                        _tmpMaxDiff = _cursor.getInt(_cursorIndexOfMaxDiff);
                        _result.maxDiff = _tmpMaxDiff;
                        final int _tmpScore;
                        _tmpScore = _cursor.getInt(_cursorIndexOfScore);
                        _result.score = _tmpScore;
                        final int _tmpCompleted;
                        _tmpCompleted = _cursor.getInt(_cursorIndexOfCompleted);
                        _result.completed = _tmpCompleted;
                        final int _tmpWasComplete;
                        _tmpWasComplete = _cursor.getInt(_cursorIndexOfWasComplete);
                        _result.wasComplete = _tmpWasComplete;
                        final int _tmpTimeSpent;
                        _tmpTimeSpent = _cursor.getInt(_cursorIndexOfTimeSpent);
                        _result.timeSpent = _tmpTimeSpent;
                        final int _tmpHeart;
                        _tmpHeart = _cursor.getInt(_cursorIndexOfHeart);
                        _result.heart = _tmpHeart;
                        final int _tmpHint;
                        _tmpHint = _cursor.getInt(_cursorIndexOfHint);
                        _result.hint = _tmpHint;
                        final int _tmpDate;
                        _tmpDate = _cursor.getInt(_cursorIndexOfDate);
                        _result.date = _tmpDate;
                        final int _tmpPreIndexWhenComplete;
                        _tmpPreIndexWhenComplete = _cursor.getInt(_cursorIndexOfPreIndexWhenComplete);
                        _result.preIndexWhenComplete = _tmpPreIndexWhenComplete;
                        final List<Integer> _tmpFindList;
                        final String _tmp;
                        _tmp = _cursor.getString(_cursorIndexOfFindList);
                        _tmpFindList = MissionListConverter.jsonToIntegerList(_tmp);
                        _result.findList = _tmpFindList;
                        final List<Rect> _tmpRectList;
                        final String _tmp_1;
                        _tmp_1 = _cursor.getString(_cursorIndexOfRectList);
                        _tmpRectList = MissionListConverter.jsonToRectList(_tmp_1);
                        _result.rectList = _tmpRectList;
                        final List<Integer> _tmpShapeList;
                        final String _tmp_2;
                        _tmp_2 = _cursor.getString(_cursorIndexOfShapeList);
                        _tmpShapeList = MissionListConverter.jsonToIntegerList(_tmp_2);
                        _result.shapeList = _tmpShapeList;
                        final List<String> _tmpPathList;
                        final String _tmp_3;
                        _tmp_3 = _cursor.getString(_cursorIndexOfPathList);
                        _tmpPathList = MissionListConverter.jsonToStringList(_tmp_3);
                        _result.pathList = _tmpPathList;
                        final String _tmpExtra1;
                        _tmpExtra1 = _cursor.getString(_cursorIndexOfExtra1);
                        _result.extra1 = _tmpExtra1;
                        final String _tmpExtra2;
                        _tmpExtra2 = _cursor.getString(_cursorIndexOfExtra2);
                        _result.extra2 = _tmpExtra2;
                        final String _tmpExtra3;
                        _tmpExtra3 = _cursor.getString(_cursorIndexOfExtra3);
                        _result.extra3 = _tmpExtra3;
                    } else {
                        _result = null;
                    }
                    // The name was bound before this callable was built, so every re-run looks up
                    // the same name even after that row is deleted, in which case call() returns
                    // null.
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        };
        return RxRoom.createFlowable(__db, new String[]{"missiondata"}, _callable);
    }

    /**
     * Observes missions of type 1 sorted by index, with the same re-query rule on the missiondata
     * table as the other Flowable readers.
     */
    @Override
    public MissionDataFlowable getSpecialMissionData() {
        final String _sql = "SELECT `MissionData`.`name` AS `name`, `MissionData`.`index` AS `index`, `MissionData`.`type` AS `type`, `MissionData`.`lock` AS `lock`, `MissionData`.`order` AS `order`, `MissionData`.`maxDiff` AS `maxDiff`, `MissionData`.`score` AS `score`, `MissionData`.`completed` AS `completed`, `MissionData`.`wasComplete` AS `wasComplete`, `MissionData`.`timeSpent` AS `timeSpent`, `MissionData`.`heart` AS `heart`, `MissionData`.`hint` AS `hint`, `MissionData`.`date` AS `date`, `MissionData`.`preIndexWhenComplete` AS `preIndexWhenComplete`, `MissionData`.`findList` AS `findList`, `MissionData`.`rectList` AS `rectList`, `MissionData`.`shapeList` AS `shapeList`, `MissionData`.`pathList` AS `pathList`, `MissionData`.`extra1` AS `extra1`, `MissionData`.`extra2` AS `extra2`, `MissionData`.`extra3` AS `extra3` FROM missiondata WHERE type == 1 ORDER BY `index`";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        final Callable<List<MissionData>> _callable = new Callable<List<MissionData>>() {
            @Override
            public List<MissionData> call() throws Exception {
                final Cursor _cursor = __db.query(_statement, null);
                try {
                    final int _cursorIndexOfName = e_2.i(_cursor, "name");
                    final int _cursorIndexOfIndex = e_2.i(_cursor, "index");
                    final int _cursorIndexOfType = e_2.i(_cursor, "type");
                    final int _cursorIndexOfLock = e_2.i(_cursor, "lock");
                    final int _cursorIndexOfOrder = e_2.i(_cursor, "order");
                    final int _cursorIndexOfMaxDiff = e_2.i(_cursor, "maxDiff");
                    final int _cursorIndexOfScore = e_2.i(_cursor, "score");
                    final int _cursorIndexOfCompleted = e_2.i(_cursor, "completed");
                    final int _cursorIndexOfWasComplete = e_2.i(_cursor, "wasComplete");
                    final int _cursorIndexOfTimeSpent = e_2.i(_cursor, "timeSpent");
                    final int _cursorIndexOfHeart = e_2.i(_cursor, "heart");
                    final int _cursorIndexOfHint = e_2.i(_cursor, "hint");
                    final int _cursorIndexOfDate = e_2.i(_cursor, "date");
                    final int _cursorIndexOfPreIndexWhenComplete = e_2.i(_cursor, "preIndexWhenComplete");
                    final int _cursorIndexOfFindList = e_2.i(_cursor, "findList");
                    final int _cursorIndexOfRectList = e_2.i(_cursor, "rectList");
                    final int _cursorIndexOfShapeList = e_2.i(_cursor, "shapeList");
                    final int _cursorIndexOfPathList = e_2.i(_cursor, "pathList");
                    final int _cursorIndexOfExtra1 = e_2.i(_cursor, "extra1");
                    final int _cursorIndexOfExtra2 = e_2.i(_cursor, "extra2");
                    final int _cursorIndexOfExtra3 = e_2.i(_cursor, "extra3");
                    final List<MissionData> _result = new ArrayList<MissionData>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final MissionData _item;
                        _item = new MissionData();
                        final String _tmpName;
                        _tmpName = _cursor.getString(_cursorIndexOfName);
                        _item.name = _tmpName;
                        final int _tmpIndex;
                        _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
                        _item.index = _tmpIndex;
                        final int _tmpType;
                        _tmpType = _cursor.getInt(_cursorIndexOfType);
                        _item.type = _tmpType;
                        final int _tmpLock;
                        _tmpLock = _cursor.getInt(_cursorIndexOfLock);
                        _item.lock = _tmpLock;
                        final int _tmpOrder;
                        _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
                        _item.order = _tmpOrder;
                        final int _tmpMaxDiff;
                        _tmpMaxDiff = _cursor.getInt(_cursorIndexOfMaxDiff);
                        _item.maxDiff = _tmpMaxDiff;
                        final int _tmpScore;
                        _tmpScore = _cursor.getInt(_cursorIndexOfScore);
                        _item.score = _tmpScore;
                        final int _tmpCompleted;
                        _tmpCompleted = _cursor.getInt(_cursorIndexOfCompleted);
                        _item.completed = _tmpCompleted;
                        final int _tmpWasComplete;
                        _tmpWasComplete = _cursor.getInt(_cursorIndexOfWasComplete);
                        _item.wasComplete = _tmpWasComplete;
                        final int _tmpTimeSpent;
                        _tmpTimeSpent = _cursor.getInt(_cursorIndexOfTimeSpent);
                        _item.timeSpent = _tmpTimeSpent;
                        final int _tmpHeart;
                        _tmpHeart = _cursor.getInt(_cursorIndexOfHeart);
                        _item.heart = _tmpHeart;
                        final int _tmpHint;
                        _tmpHint = _cursor.getInt(_cursorIndexOfHint);
                        _item.hint = _tmpHint;
                        final int _tmpDate;
                        _tmpDate = _cursor.getInt(_cursorIndexOfDate);
                        _item.date = _tmpDate;
                        final int _tmpPreIndexWhenComplete;
                        _tmpPreIndexWhenComplete = _cursor.getInt(_cursorIndexOfPreIndexWhenComplete);
                        _item.preIndexWhenComplete = _tmpPreIndexWhenComplete;
                        final List<Integer> _tmpFindList;
                        final String _tmp;
                        _tmp = _cursor.getString(_cursorIndexOfFindList);
                        _tmpFindList = MissionListConverter.jsonToIntegerList(_tmp);
                        _item.findList = _tmpFindList;
                        final List<Rect> _tmpRectList;
                        final String _tmp_1;
                        _tmp_1 = _cursor.getString(_cursorIndexOfRectList);
                        _tmpRectList = MissionListConverter.jsonToRectList(_tmp_1);
                        _item.rectList = _tmpRectList;
                        final List<Integer> _tmpShapeList;
                        final String _tmp_2;
                        _tmp_2 = _cursor.getString(_cursorIndexOfShapeList);
                        _tmpShapeList = MissionListConverter.jsonToIntegerList(_tmp_2);
                        _item.shapeList = _tmpShapeList;
                        final List<String> _tmpPathList;
                        final String _tmp_3;
                        _tmp_3 = _cursor.getString(_cursorIndexOfPathList);
                        _tmpPathList = MissionListConverter.jsonToStringList(_tmp_3);
                        _item.pathList = _tmpPathList;
                        final String _tmpExtra1;
                        _tmpExtra1 = _cursor.getString(_cursorIndexOfExtra1);
                        _item.extra1 = _tmpExtra1;
                        final String _tmpExtra2;
                        _tmpExtra2 = _cursor.getString(_cursorIndexOfExtra2);
                        _item.extra2 = _tmpExtra2;
                        final String _tmpExtra3;
                        _tmpExtra3 = _cursor.getString(_cursorIndexOfExtra3);
                        _item.extra3 = _tmpExtra3;
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                _statement.release();
            }
        };
        return RxRoom.createFlowable(__db, new String[]{"missiondata"}, _callable);
    }

    /**
     * Blocking read of the type 1 missions in index order; an empty list means no row of that type
     * is stored.
     */
    @Override
    public List<MissionData> getSpecialMissionDataBlock() {
        final String _sql = "SELECT `MissionData`.`name` AS `name`, `MissionData`.`index` AS `index`, `MissionData`.`type` AS `type`, `MissionData`.`lock` AS `lock`, `MissionData`.`order` AS `order`, `MissionData`.`maxDiff` AS `maxDiff`, `MissionData`.`score` AS `score`, `MissionData`.`completed` AS `completed`, `MissionData`.`wasComplete` AS `wasComplete`, `MissionData`.`timeSpent` AS `timeSpent`, `MissionData`.`heart` AS `heart`, `MissionData`.`hint` AS `hint`, `MissionData`.`date` AS `date`, `MissionData`.`preIndexWhenComplete` AS `preIndexWhenComplete`, `MissionData`.`findList` AS `findList`, `MissionData`.`rectList` AS `rectList`, `MissionData`.`shapeList` AS `shapeList`, `MissionData`.`pathList` AS `pathList`, `MissionData`.`extra1` AS `extra1`, `MissionData`.`extra2` AS `extra2`, `MissionData`.`extra3` AS `extra3` FROM missiondata WHERE type == 1 ORDER BY `index`";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = __db.query(_statement, null);
        try {
            final int _cursorIndexOfName = e_2.i(_cursor, "name");
            final int _cursorIndexOfIndex = e_2.i(_cursor, "index");
            final int _cursorIndexOfType = e_2.i(_cursor, "type");
            final int _cursorIndexOfLock = e_2.i(_cursor, "lock");
            final int _cursorIndexOfOrder = e_2.i(_cursor, "order");
            final int _cursorIndexOfMaxDiff = e_2.i(_cursor, "maxDiff");
            final int _cursorIndexOfScore = e_2.i(_cursor, "score");
            final int _cursorIndexOfCompleted = e_2.i(_cursor, "completed");
            final int _cursorIndexOfWasComplete = e_2.i(_cursor, "wasComplete");
            final int _cursorIndexOfTimeSpent = e_2.i(_cursor, "timeSpent");
            final int _cursorIndexOfHeart = e_2.i(_cursor, "heart");
            final int _cursorIndexOfHint = e_2.i(_cursor, "hint");
            final int _cursorIndexOfDate = e_2.i(_cursor, "date");
            final int _cursorIndexOfPreIndexWhenComplete = e_2.i(_cursor, "preIndexWhenComplete");
            final int _cursorIndexOfFindList = e_2.i(_cursor, "findList");
            final int _cursorIndexOfRectList = e_2.i(_cursor, "rectList");
            final int _cursorIndexOfShapeList = e_2.i(_cursor, "shapeList");
            final int _cursorIndexOfPathList = e_2.i(_cursor, "pathList");
            final int _cursorIndexOfExtra1 = e_2.i(_cursor, "extra1");
            final int _cursorIndexOfExtra2 = e_2.i(_cursor, "extra2");
            final int _cursorIndexOfExtra3 = e_2.i(_cursor, "extra3");
            final List<MissionData> _result = new ArrayList<MissionData>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final MissionData _item;
                _item = new MissionData();
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                _item.name = _tmpName;
                final int _tmpIndex;
                _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
                _item.index = _tmpIndex;
                final int _tmpType;
                _tmpType = _cursor.getInt(_cursorIndexOfType);
                _item.type = _tmpType;
                final int _tmpLock;
                _tmpLock = _cursor.getInt(_cursorIndexOfLock);
                _item.lock = _tmpLock;
                final int _tmpOrder;
                _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
                _item.order = _tmpOrder;
                final int _tmpMaxDiff;
                _tmpMaxDiff = _cursor.getInt(_cursorIndexOfMaxDiff);
                _item.maxDiff = _tmpMaxDiff;
                final int _tmpScore;
                _tmpScore = _cursor.getInt(_cursorIndexOfScore);
                _item.score = _tmpScore;
                final int _tmpCompleted;
                _tmpCompleted = _cursor.getInt(_cursorIndexOfCompleted);
                _item.completed = _tmpCompleted;
                final int _tmpWasComplete;
                _tmpWasComplete = _cursor.getInt(_cursorIndexOfWasComplete);
                _item.wasComplete = _tmpWasComplete;
                final int _tmpTimeSpent;
                _tmpTimeSpent = _cursor.getInt(_cursorIndexOfTimeSpent);
                _item.timeSpent = _tmpTimeSpent;
                final int _tmpHeart;
                _tmpHeart = _cursor.getInt(_cursorIndexOfHeart);
                _item.heart = _tmpHeart;
                final int _tmpHint;
                _tmpHint = _cursor.getInt(_cursorIndexOfHint);
                _item.hint = _tmpHint;
                final int _tmpDate;
                _tmpDate = _cursor.getInt(_cursorIndexOfDate);
                _item.date = _tmpDate;
                final int _tmpPreIndexWhenComplete;
                _tmpPreIndexWhenComplete = _cursor.getInt(_cursorIndexOfPreIndexWhenComplete);
                _item.preIndexWhenComplete = _tmpPreIndexWhenComplete;
                final List<Integer> _tmpFindList;
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfFindList);
                _tmpFindList = MissionListConverter.jsonToIntegerList(_tmp);
                _item.findList = _tmpFindList;
                final List<Rect> _tmpRectList;
                final String _tmp_1;
                _tmp_1 = _cursor.getString(_cursorIndexOfRectList);
                _tmpRectList = MissionListConverter.jsonToRectList(_tmp_1);
                _item.rectList = _tmpRectList;
                final List<Integer> _tmpShapeList;
                final String _tmp_2;
                _tmp_2 = _cursor.getString(_cursorIndexOfShapeList);
                _tmpShapeList = MissionListConverter.jsonToIntegerList(_tmp_2);
                _item.shapeList = _tmpShapeList;
                final List<String> _tmpPathList;
                final String _tmp_3;
                _tmp_3 = _cursor.getString(_cursorIndexOfPathList);
                _tmpPathList = MissionListConverter.jsonToStringList(_tmp_3);
                _item.pathList = _tmpPathList;
                final String _tmpExtra1;
                _tmpExtra1 = _cursor.getString(_cursorIndexOfExtra1);
                _item.extra1 = _tmpExtra1;
                final String _tmpExtra2;
                _tmpExtra2 = _cursor.getString(_cursorIndexOfExtra2);
                _item.extra2 = _tmpExtra2;
                final String _tmpExtra3;
                _tmpExtra3 = _cursor.getString(_cursorIndexOfExtra3);
                _item.extra3 = _tmpExtra3;
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }

    /**
     * Blocking read of the type 2 mission with the highest index, as a list of at most one
     * element; for stored type 2 indexes 4 and 9 it holds the index 9 row.
     */
    @Override
    public List<MissionData> getMaxDailyMissionDataBlock() {
        final String _sql = "SELECT `MissionData`.`name` AS `name`, `MissionData`.`index` AS `index`, `MissionData`.`type` AS `type`, `MissionData`.`lock` AS `lock`, `MissionData`.`order` AS `order`, `MissionData`.`maxDiff` AS `maxDiff`, `MissionData`.`score` AS `score`, `MissionData`.`completed` AS `completed`, `MissionData`.`wasComplete` AS `wasComplete`, `MissionData`.`timeSpent` AS `timeSpent`, `MissionData`.`heart` AS `heart`, `MissionData`.`hint` AS `hint`, `MissionData`.`date` AS `date`, `MissionData`.`preIndexWhenComplete` AS `preIndexWhenComplete`, `MissionData`.`findList` AS `findList`, `MissionData`.`rectList` AS `rectList`, `MissionData`.`shapeList` AS `shapeList`, `MissionData`.`pathList` AS `pathList`, `MissionData`.`extra1` AS `extra1`, `MissionData`.`extra2` AS `extra2`, `MissionData`.`extra3` AS `extra3` FROM missiondata WHERE type == 2 ORDER BY `index` DESC LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = __db.query(_statement, null);
        try {
            final int _cursorIndexOfName = e_2.i(_cursor, "name");
            final int _cursorIndexOfIndex = e_2.i(_cursor, "index");
            final int _cursorIndexOfType = e_2.i(_cursor, "type");
            final int _cursorIndexOfLock = e_2.i(_cursor, "lock");
            final int _cursorIndexOfOrder = e_2.i(_cursor, "order");
            final int _cursorIndexOfMaxDiff = e_2.i(_cursor, "maxDiff");
            final int _cursorIndexOfScore = e_2.i(_cursor, "score");
            final int _cursorIndexOfCompleted = e_2.i(_cursor, "completed");
            final int _cursorIndexOfWasComplete = e_2.i(_cursor, "wasComplete");
            final int _cursorIndexOfTimeSpent = e_2.i(_cursor, "timeSpent");
            final int _cursorIndexOfHeart = e_2.i(_cursor, "heart");
            final int _cursorIndexOfHint = e_2.i(_cursor, "hint");
            final int _cursorIndexOfDate = e_2.i(_cursor, "date");
            final int _cursorIndexOfPreIndexWhenComplete = e_2.i(_cursor, "preIndexWhenComplete");
            final int _cursorIndexOfFindList = e_2.i(_cursor, "findList");
            final int _cursorIndexOfRectList = e_2.i(_cursor, "rectList");
            final int _cursorIndexOfShapeList = e_2.i(_cursor, "shapeList");
            final int _cursorIndexOfPathList = e_2.i(_cursor, "pathList");
            final int _cursorIndexOfExtra1 = e_2.i(_cursor, "extra1");
            final int _cursorIndexOfExtra2 = e_2.i(_cursor, "extra2");
            final int _cursorIndexOfExtra3 = e_2.i(_cursor, "extra3");
            final List<MissionData> _result = new ArrayList<MissionData>(_cursor.getCount());
            while(_cursor.moveToNext()) {
                final MissionData _item;
                _item = new MissionData();
                final String _tmpName;
                _tmpName = _cursor.getString(_cursorIndexOfName);
                _item.name = _tmpName;
                final int _tmpIndex;
                _tmpIndex = _cursor.getInt(_cursorIndexOfIndex);
                _item.index = _tmpIndex;
                final int _tmpType;
                _tmpType = _cursor.getInt(_cursorIndexOfType);
                _item.type = _tmpType;
                final int _tmpLock;
                _tmpLock = _cursor.getInt(_cursorIndexOfLock);
                _item.lock = _tmpLock;
                final int _tmpOrder;
                _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
                _item.order = _tmpOrder;
                final int _tmpMaxDiff;
                _tmpMaxDiff = _cursor.getInt(_cursorIndexOfMaxDiff);
                _item.maxDiff = _tmpMaxDiff;
                final int _tmpScore;
                _tmpScore = _cursor.getInt(_cursorIndexOfScore);
                _item.score = _tmpScore;
                final int _tmpCompleted;
                _tmpCompleted = _cursor.getInt(_cursorIndexOfCompleted);
                _item.completed = _tmpCompleted;
                final int _tmpWasComplete;
                _tmpWasComplete = _cursor.getInt(_cursorIndexOfWasComplete);
                _item.wasComplete = _tmpWasComplete;
                final int _tmpTimeSpent;
                _tmpTimeSpent = _cursor.getInt(_cursorIndexOfTimeSpent);
                _item.timeSpent = _tmpTimeSpent;
                final int _tmpHeart;
                _tmpHeart = _cursor.getInt(_cursorIndexOfHeart);
                _item.heart = _tmpHeart;
                final int _tmpHint;
                _tmpHint = _cursor.getInt(_cursorIndexOfHint);
                _item.hint = _tmpHint;
                final int _tmpDate;
                _tmpDate = _cursor.getInt(_cursorIndexOfDate);
                _item.date = _tmpDate;
                final int _tmpPreIndexWhenComplete;
                _tmpPreIndexWhenComplete = _cursor.getInt(_cursorIndexOfPreIndexWhenComplete);
                _item.preIndexWhenComplete = _tmpPreIndexWhenComplete;
                final List<Integer> _tmpFindList;
                final String _tmp;
                _tmp = _cursor.getString(_cursorIndexOfFindList);
                _tmpFindList = MissionListConverter.jsonToIntegerList(_tmp);
                _item.findList = _tmpFindList;
                final List<Rect> _tmpRectList;
                final String _tmp_1;
                _tmp_1 = _cursor.getString(_cursorIndexOfRectList);
                _tmpRectList = MissionListConverter.jsonToRectList(_tmp_1);
                _item.rectList = _tmpRectList;
                final List<Integer> _tmpShapeList;
                final String _tmp_2;
                _tmp_2 = _cursor.getString(_cursorIndexOfShapeList);
                _tmpShapeList = MissionListConverter.jsonToIntegerList(_tmp_2);
                _item.shapeList = _tmpShapeList;
                final List<String> _tmpPathList;
                final String _tmp_3;
                _tmp_3 = _cursor.getString(_cursorIndexOfPathList);
                _tmpPathList = MissionListConverter.jsonToStringList(_tmp_3);
                _item.pathList = _tmpPathList;
                final String _tmpExtra1;
                _tmpExtra1 = _cursor.getString(_cursorIndexOfExtra1);
                _item.extra1 = _tmpExtra1;
                final String _tmpExtra2;
                _tmpExtra2 = _cursor.getString(_cursorIndexOfExtra2);
                _item.extra2 = _tmpExtra2;
                final String _tmpExtra3;
                _tmpExtra3 = _cursor.getString(_cursorIndexOfExtra3);
                _item.extra3 = _tmpExtra3;
                _result.add(_item);
            }
            // The list is returned before the finally block runs, which then closes the cursor and
            // releases the statement; the objects in it were built from the row values and stay
            // usable after that.
            return _result;
        } finally {
            _cursor.close();
            _statement.release();
        }
    }
}

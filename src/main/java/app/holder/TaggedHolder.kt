/*
 * Holds three untyped slots plus an integer kind tag, and each constructor fills them with its own
 * set of collaborators, such as a Room database with its statements, a view-model store with its
 * factory, image-header parsers with a rewinder, or layout measuring state. Every method casts the
 * slots to the types one particular constructor stored, so a method may be called only on a holder
 * built by that constructor, or the casts throw ClassCastException. Five members switch on kind:
 * the kind-only constructor, toString, decodeBitmap, imageOrientation and imageType, plus
 * fixMarkLimit. State lives entirely in the slots, and methods such as build, scheduleNext,
 * postDispatchRunnable and collectMatchWidgets overwrite them, so results depend on earlier calls.
 */
package app.holder

import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.location.LocationManager
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.ParcelFileDescriptor
import android.util.Log
import android.view.Choreographer

import androidx.work.OverwritingInputMerger

import com.bumptech.glide.load.ImageHeaderParser.ImageType

import animatables.AnimatedInt
import com.bumptech.glide.load.resource.bitmap.BitmapResource
import bitmaps.DataRewinder
import bitmaps.RewindableInputStream
import okio.ByteString.Companion.encodeUtf8
import com.bumptech.glide.util.Preconditions
import daynight.SunState
import app.codec.Options
import app.codec.ImageHeaderParser
import diff.DiffConfig
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import factory.Creator
import factory.ObjectResetter
import factory.Verifiable
import animated.AnimatedDrawable
import imaging.HeaderReader
import app.task.ResultTask
import measure.MeasureData
import measure.Measurer
import okhttp3.MultipartBody
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
import pools.BackingPool
import pools.FixedPool
import pools.ObjectPool
import registry.TranscoderEntry
import resources.DecoderSet
import resources.ResourceSource
import androidx.room.SerialExecutor
import shapes.MaskShape
import solver.Variable
import androidx.sqlite.db.SupportSQLiteStatement
import tasks.HolderExecutor
import tasks.TaskRunner
import transcode.ResourceConverter
import ui.FrameTarget
import ui.HolderFrameCallback
import ui.ListDiffer
import widgets.LayoutWidget
import widgets.WidgetContainer
import workdata.EntryInserter
import workdata.EntryStatement
import workdata.JobSpec
import workdata.SystemIdEntry

import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.RandomAccessFile
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.lang.reflect.Modifier
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.Collections
import java.util.HashSet
import java.util.UUID
import java.util.concurrent.ExecutorService
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * Glide resource type used as both the input and the output of convert.
 */
private typealias HeldResource = com.bumptech.glide.load.engine.Resource<Any>

/**
 * Implements convert from ResourceConverter and acquire/release from ObjectPool. Each
 * implementation reads the slots in the layout of one specific constructor.
 */
class TaggedHolder : TaskRunner, ResourceConverter, ObjectPool {

    // Selects which role this holder plays in the methods that switch on it.
    var kind = 0
    // The slot types vary by constructor: for example, kind 1 keeps a RoomDatabase here, kind 11 a
    // BufferedOutputStream, and kind 24 a Creator.
    var first: Any? = null
    var second: Any? = null
    var third: Any? = null

    companion object {
        var instance: TaggedHolder? = null

        /**
         * Prefers the owner's own default factory, so owner-based constructors build models the
         * same way the owner would.
         */
        private fun defaultFactory(owner: androidx.lifecycle.ViewModelStoreOwner): androidx.lifecycle.ViewModelProvider.Factory {
            if (owner is androidx.lifecycle.HasDefaultViewModelProviderFactory) {
                return owner.defaultViewModelProviderFactory
            }
            // Owners without a default factory share the one NewInstanceFactory instance.
            return androidx.lifecycle.ViewModelProvider.NewInstanceFactory.instance
        }

        /**
         * Used by both owner-based constructors, so the default extras always come from the same
         * owner as the store.
         */
        private fun creationExtras(owner: androidx.lifecycle.ViewModelStoreOwner): CreationExtras {
            // Consult the owner if it is explicitly [androidx.lifecycle.HasDefaultViewModelProviderFactory]
            return if (owner is androidx.lifecycle.HasDefaultViewModelProviderFactory) {
                owner.defaultViewModelCreationExtras
            } else CreationExtras.Empty
        }
    }

    // Goes through the overload with the unused Int, which ends up as a kind 5 holder with
    // CreationExtras.Empty.
    constructor(store: androidx.lifecycle.ViewModelStore, factory: androidx.lifecycle.ViewModelProvider.Factory) : this(store, factory, 0)

    // The caller chooses kind, so the slot contents must match what the methods used with that
    // kind cast them to.
    constructor(first: Any?, second: Any?, third: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    // Builds kind 15. third keeps the original list, and first and second are parallel lists where
    // index i holds mask i's path animation and opacity animation. For example, 3 masks give two
    // lists of 3. Any element that is not a MaskShape throws ClassCastException.
    constructor(masks: List<*>) {
        kind = 15
        third = masks
        first = ArrayList<Any?>(masks.size)
        second = ArrayList<Any?>(masks.size)
        for (index in 0 until masks.size) {
            (first as ArrayList<Any?>).add((masks[index] as MaskShape).path.animation())
            val opacity: AnimatedInt = (masks[index] as MaskShape).opacity
            (second as ArrayList<Any?>).add(opacity.animation())
        }
    }

    // Builds kind 1. insertSystemIdInfo uses the inserter in second, removeSystemIdInfo uses the
    // statement in third, and all three database methods use the database in first.
    constructor(roomDb: androidx.room.RoomDatabase) {
        kind = 1
        first = roomDb
        second = EntryInserter(roomDb, 2)
        third = EntryStatement(roomDb, 0)
    }

    // Builds kind 4. Handler() binds to the calling thread's Looper and throws on a thread without
    // one. postDispatchRunnable posts to this handler.
    constructor(provider: androidx.lifecycle.LifecycleService) {
        kind = 4
        first = androidx.lifecycle.LifecycleRegistry(provider)
        second = Handler()
    }

    // Builds kind 11. Mode "rw" creates the file if it is missing. The buffered stream writes
    // through the RandomAccessFile's descriptor, so both objects share one open file.
    @Throws(IOException::class)
    constructor(file: File) {
        kind = 11
        val raf = RandomAccessFile(file, "rw")
        third = raf
        second = raf.fd
        first = BufferedOutputStream(FileOutputStream(raf.fd))
    }

    // Builds kind 13. execute() routes work through the serial executor wrapping the given
    // service, and second is a handler on the main thread.
    constructor(executorService: ExecutorService) {
        kind = 13
        second = Handler(Looper.getMainLooper())
        third = HolderExecutor(this, 0)
        first = SerialExecutor(executorService)
    }

    // Builds kind 16. A null pool or parser list fails here rather than at first use. The slot
    // order is rewinder, pool, parsers, which differs from the descriptor-based kind 17 below.
    constructor(byteArrayPool: ArrayPool?, stream: InputStream, parsers: List<*>?) {
        kind = 16
        Preconditions.checkNotNull(byteArrayPool, "Argument must not be null")
        second = byteArrayPool
        Preconditions.checkNotNull(parsers, "Argument must not be null")
        third = parsers
        first = DataRewinder(stream, byteArrayPool)
    }

    // Builds kind 5. getWithKey copies the extras in third as the base for each creation, adding
    // the model key to the copy.
    constructor(
        viewModelStore: androidx.lifecycle.ViewModelStore,
        factory: androidx.lifecycle.ViewModelProvider.Factory,
        defaultCreationExtras: CreationExtras
    ) {
        kind = 5
        first = viewModelStore
        second = factory
        third = defaultCreationExtras
    }

    // The Int is ignored and only distinguishes this overload. Creation falls back to empty
    // default extras.
    constructor(
        viewModelStore: androidx.lifecycle.ViewModelStore,
        factory: androidx.lifecycle.ViewModelProvider.Factory,
        unused: Int
    ) : this(viewModelStore, factory, CreationExtras.Empty)

    // Builds kind 0 from the intent's data URI, action and MIME type. Each may be null, and
    // toString prints only the non-null ones.
    constructor(intent: Intent) {
        kind = 0
        val data = intent.data
        val action = intent.action
        val type = intent.type
        first = data
        second = action
        third = type
    }

    // Builds kind 12 with a fresh SunState alongside the context and location manager.
    constructor(context: Context, locationManager: LocationManager) {
        kind = 12
        third = SunState()
        first = context
        second = locationManager
    }

    // Builds kind 22. collectMatchWidgets refills the list, measure reuses the one MeasureData
    // across calls, and solveWithSize lays out the container in third.
    constructor(container: WidgetContainer) {
        kind = 22
        first = ArrayList<Any?>()
        second = MeasureData()
        third = container
    }

    // Builds kind 17 with pool first, parsers second and a descriptor rewinder third. The non-16
    // branches of decodeBitmap, imageOrientation and imageType read exactly this layout.
    constructor(descriptor: ParcelFileDescriptor, parsers: ArrayList<*>?, byteArrayPool: ArrayPool?) {
        kind = 17
        Preconditions.checkNotNull(byteArrayPool, "Argument must not be null")
        first = byteArrayPool
        Preconditions.checkNotNull(parsers, "Argument must not be null")
        second = parsers
        third = DataRewinder(descriptor)
    }

    // Takes the store, factory and extras all from the owner, using the shared NewInstanceFactory
    // when the owner supplies no default.
    constructor(owner: androidx.lifecycle.ViewModelStoreOwner) : this(
        owner.viewModelStore,
        defaultFactory(owner),
        creationExtras(owner)
    )

    // Builds kind 6. A random UUID in first keys a new JobSpec in second, and third starts as a
    // set holding the worker class name. The input merger is set to OverwritingInputMerger by
    // class name.
    constructor(workerClass: Class<*>) {
        kind = 6
        third = HashSet<String>()
        first = UUID.randomUUID()
        second = JobSpec((first as UUID).toString(), workerClass.name)
        val name = workerClass.name
        (third as HashSet<String>).add(name)
        (second as JobSpec).inputMergerClassName = OverwritingInputMerger::class.java.name
    }

    // Uses the given factory but still takes the default extras from the owner.
    constructor(owner: androidx.lifecycle.ViewModelStoreOwner, factory: androidx.lifecycle.ViewModelProvider.Factory) : this(
        owner.viewModelStore,
        factory,
        creationExtras(owner)
    )

    // Builds kind 24. acquire draws from the pool in third or falls back to the creator in first,
    // and release resets through second before returning the object to the pool.
    constructor(pool: BackingPool, creator: Creator, resetter: ObjectResetter) {
        kind = 24
        third = pool
        first = creator
        second = resetter
    }

    // Builds kind 3. Choreographer.getInstance() is per-thread and needs a thread with a Looper.
    constructor(target: FrameTarget) {
        kind = 3
        first = target
        second = Choreographer.getInstance()
        third = HolderFrameCallback(this, 1)
    }

    // For kind 9 every slot stays null. Kinds 18, 20 and 21 get the specific setups below, and any
    // other value gets two empty lists.
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            9 -> {
            }
            18 -> {
                // Kind 18: the boundary is the UTF-8 bytes of a random UUID string, with a MIXED
                // multipart type and an empty, growable part list.
                val id = UUID.randomUUID().toString()
                second = MultipartBody.MIXED
                third = ArrayList<Any?>()
                first = id.encodeUtf8()
            }
            20 -> {
                // Kind 20: two fixed pools plus an array of 32 Variable slots, all initially null.
                first = FixedPool()
                second = FixedPool()
                third = arrayOfNulls<Variable>(32)
            }
            21 -> {
                // Kind 21: scheduleNext polls tasks from this deque and records the running one in
                // third, which starts as null.
                second = ArrayDeque<Any?>()
                third = null

                // With core and maximum pool size both 1 and an unbounded queue, tasks handed to
                // this executor run one at a time in submission order.
                val queue = LinkedBlockingQueue<Runnable>()
                first =
                    ThreadPoolExecutor(1, 1, 1L, TimeUnit.SECONDS, queue)
            }
            else -> {
                // These lists are immutable and empty, so any indexed read from them throws
                // IndexOutOfBoundsException.
                first = Collections.emptyList<Any>()
                second = Collections.emptyList<Any>()
            }
        }
    }

    // Builds kind 10 with decoders first, the transcoder entry second and the source third.
    constructor(source: ResourceSource, factory: TranscoderEntry, decoders: DecoderSet) {
        kind = 10
        third = source
        second = factory
        first = decoders
    }

    private fun idle() {}

    // Checks BitmapDrawable first: its bitmap is wrapped in a pooled BitmapResource using the pool
    // in first and passed to the converter in second. An AnimatedDrawable is handed unchanged to
    // the converter in third. Any other drawable, or null, yields null.
    override fun convert(resource: HeldResource, options: Options): HeldResource? {
        val drawable = resource.get() as Drawable?
        if (drawable is BitmapDrawable) {
            val bitmapResource = BitmapResource.obtain(drawable.bitmap, first as BitmapPool)
            return (second as ResourceConverter).convert(bitmapResource, options)
        }
        if (drawable is AnimatedDrawable) {
            return (third as ResourceConverter).convert(resource, options)
        }
        return null
    }

    override fun acquire(): Any? {
        // Pooled objects are reused first, and the Creator runs only when the pool is empty.
        var pooled = (third as ObjectPool).acquire()
        if (pooled == null) {
            pooled = (first as Creator).create()
            if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
                Log.v("FactoryPools", "Created new " + pooled!!.javaClass)
            }
        }
        // Clearing the released flag on every acquire pairs with release() setting it, so the flag
        // tracks whether the object is currently handed out.
        if (pooled is Verifiable) {
            pooled.verifier().released = false
        }
        return pooled
    }

    // Polling an empty deque returns null, which sets third to null and runs nothing. Otherwise
    // third records the task just started on the single-thread executor.
    fun scheduleNext() {
        val task = (second as ArrayDeque<*>).poll() as ResultTask?
        third = task
        task?.executeOnExecutor(first as ThreadPoolExecutor)
    }

    // Returns the item callback's answer when both items are non-null and true when both are null.
    // One null and one non-null throws AssertionError. For example, old null and new "a" throws.
    fun contentsSame(oldPosition: Int, newPosition: Int): Boolean {
        val oldItem = (first as List<*>)[oldPosition]
        val newItem = (second as List<*>)[newPosition]
        if (oldItem != null && newItem != null) {
            return (((third as ListDiffer).config as DiffConfig).itemCallback as androidx.recyclerview.widget.DiffUtil.ItemCallback<Any>)
                .areContentsTheSame(oldItem, newItem)
        }
        if (oldItem != null || newItem != null) {
            throw AssertionError()
        }
        return true
    }

    // Unlike contentsSame, a single null side returns false instead of throwing, and two nulls
    // count as the same item.
    fun itemsSame(oldPosition: Int, newPosition: Int): Boolean {
        val oldItem = (first as List<*>)[oldPosition]
        val newItem = (second as List<*>)[newPosition]
        return if (oldItem != null && newItem != null) {
            (((third as ListDiffer).config as DiffConfig).itemCallback as androidx.recyclerview.widget.DiffUtil.ItemCallback<Any>)
                .areItemsTheSame(oldItem, newItem)
        } else oldItem == null && newItem == null
    }

    // Builds the request from the current state first, then gives this builder a new UUID and a
    // copied JobSpec carrying that id, so each later build() gets a distinct id.
    fun build(): androidx.work.BuiltWorkRequest {
        val request = androidx.work.BuiltWorkRequest(this)
        val constraints = (second as JobSpec).constraints
        val sdk = Build.VERSION.SDK_INT
        // Because && binds tighter than ||, this is (SDK ≥ 24 and h.a non-empty) or d or b or (SDK
        // ≥ 23 and c). For example, on SDK 22 with only c set, the result is false.
        val needsDeviceState = sdk >= 24 && constraints.h.a.size > 0 || constraints.d || constraints.b ||
            sdk >= 23 && constraints.c
        if ((second as JobSpec).expedited && needsDeviceState) {
            throw IllegalArgumentException("Expedited jobs only support network and storage constraints")
        }
        first = UUID.randomUUID()
        val copy = JobSpec(second as JobSpec)
        second = copy
        copy.id = (first as UUID).toString()
        return request
    }

    // Closes the buffered stream first so its buffered bytes are flushed through the shared
    // descriptor before the RandomAccessFile closes it.
    @Throws(IOException::class)
    fun close() {
        (first as BufferedOutputStream).close()
        (third as RandomAccessFile).close()
    }

    // Kind 16 resets the buffered stream to its mark so decoding starts from the beginning. Every
    // other kind rewinds the descriptor held in third, assuming the kind 17 layout.
    fun decodeBitmap(options: BitmapFactory.Options): Bitmap? {
        when (kind) {
            16 -> {
                val stream = (first as DataRewinder).stream
                stream.reset()
                return BitmapFactory.decodeStream(stream, null, options)
            }
            else -> return BitmapFactory.decodeFileDescriptor(
                (third as DataRewinder).rewindAndGet().fileDescriptor,
                null, options
            )
        }
    }

    // Tasks run one after another through the serial executor that wraps the service given to the
    // kind 13 constructor.
    fun execute(runnable: Runnable) {
        (first as SerialExecutor).execute(runnable)
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : androidx.lifecycle.ViewModel> create(modelClass: Class<T>): T = get(modelClass) as T

    // The key is the fixed prefix plus the canonical name, so class a.b.Model maps to
    // "androidx.lifecycle.ViewModelProvider.DefaultKey:a.b.Model". Local and anonymous classes
    // have no canonical name and are rejected.
    fun get(modelClass: Class<*>): androidx.lifecycle.ViewModel {
        val canonicalName = modelClass.canonicalName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        return getWithKey("androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName, modelClass)
    }

    @Suppress("UNCHECKED_CAST")
    fun getWithKey(key: String, modelClass: Class<*>): androidx.lifecycle.ViewModel {
        val store = first as androidx.lifecycle.ViewModelStore
        val existing = store.get(key)
        val factory = second as androidx.lifecycle.ViewModelProvider.Factory
        // An existing model is reused only if it is an instance of the requested class. Otherwise
        // it is replaced below and gets onCleared() called once it is out of the store.
        if (modelClass.isInstance(existing)) {
            // OnRequeryFactory factories are notified every time an existing model is returned
            // from the store.
            val requeryFactory = if (factory is androidx.lifecycle.ViewModelProvider.OnRequeryFactory) factory else null
            if (requeryFactory != null) {
                requeryFactory.onRequery(existing!!)
            }
            return existing!!
        }
        // A fresh MutableCreationExtras starts from the stored defaults and adds the key under
        // VIEW_MODEL_KEY, so the factory can read which key it is creating for.
        val extras = MutableCreationExtras(third as CreationExtras)
        val modelKey = androidx.lifecycle.ViewModelProvider.NewInstanceFactory.VIEW_MODEL_KEY
        extras[modelKey] = key
        var viewModel: androidx.lifecycle.ViewModel
        // If the factory's class does not implement the two-argument create, the
        // AbstractMethodError falls back to the one-argument create.
        try {
            viewModel = factory.create(modelClass as Class<androidx.lifecycle.ViewModel>, extras)
        } catch (e: AbstractMethodError) {
            viewModel = factory.create(modelClass as Class<androidx.lifecycle.ViewModel>)
        }
        // The store calls onCleared() on the model it replaces.
        store.put(key, viewModel)
        return viewModel
    }

    fun changePayload(oldPosition: Int, newPosition: Int): Any? {
        val oldItem = (first as List<*>)[oldPosition]
        val newItem = (second as List<*>)[newPosition]
        // Both items must be non-null. The payload is the item callback's own.
        if (oldItem == null || newItem == null) {
            throw AssertionError()
        }
        return (((third as ListDiffer).config as DiffConfig).itemCallback as androidx.recyclerview.widget.DiffUtil.ItemCallback<Any>)
            .getChangePayload(oldItem, newItem)
    }

    // Kind 16 resets the stream and lets HeaderReader run the parsers over it. Otherwise each
    // parser in turn reads a fresh stream over the rewound descriptor, and the first result other
    // than -1 wins. For example, with parsers [A, B] where A gives -1 and B gives 6, the result is
    // 6. An empty list, or all parsers giving -1, returns -1.
    @Throws(IOException::class)
    fun imageOrientation(): Int {
        when (kind) {
            16 -> {
                val stream = (first as DataRewinder).stream
                stream.reset()
                return HeaderReader.orientation(second as ArrayPool, stream, third as List<*>)
            }
            else -> {
                val rewinder = third as DataRewinder
                val pool = first as ArrayPool
                val parsers = second as ArrayList<*>
                val size = parsers.size
                var index = 0
                while (index < size) {
                    val parser = parsers[index] as ImageHeaderParser
                    var stream: RewindableInputStream? = null
                    // After a parser throws, its stream is closed and the descriptor rewound
                    // before the error is rethrown, so the remaining parsers are not tried.
                    val orientation = try {
                        stream = RewindableInputStream(FileInputStream(rewinder.rewindAndGet().fileDescriptor), pool)
                        parser.getOrientation(stream, pool)
                    } catch (e: Throwable) {
                        if (stream != null) {
                            try {
                                stream.close()
                            } catch (ignored: IOException) {
                            }
                        }
                        rewinder.rewindAndGet()
                        throw e
                    }
                    try {
                        stream?.close()
                    } catch (ignored: IOException) {
                    }
                    // The descriptor is rewound after every parser, so the next parser and later
                    // callers start reading at offset 0.
                    rewinder.rewindAndGet()
                    if (orientation != -1) {
                        return orientation
                    }
                    index++
                }
                return -1
            }
        }
    }

    // Same traversal as imageOrientation, with ImageType.UNKNOWN in place of -1 as the "no answer"
    // result that moves on to the next parser.
    @Throws(IOException::class)
    fun imageType(): ImageType {
        when (kind) {
            16 -> {
                val stream = (first as DataRewinder).stream
                stream.reset()
                return HeaderReader.imageType(second as ArrayPool, stream, third as List<*>)
            }
            else -> {
                val rewinder = third as DataRewinder
                val pool = first as ArrayPool
                val parsers = second as List<*>
                val size = parsers.size
                var index = 0
                while (index < size) {
                    val parser = parsers[index] as ImageHeaderParser
                    var stream: RewindableInputStream? = null
                    val type = try {
                        stream = RewindableInputStream(FileInputStream(rewinder.rewindAndGet().fileDescriptor), pool)
                        parser.getType(stream)
                    } catch (e: Throwable) {
                        if (stream != null) {
                            try {
                                stream.close()
                            } catch (ignored: IOException) {
                            }
                        }
                        rewinder.rewindAndGet()
                        throw e
                    }
                    try {
                        stream?.close()
                    } catch (ignored: IOException) {
                    }
                    rewinder.rewindAndGet()
                    if (type != ImageType.UNKNOWN) {
                        return type
                    }
                    index++
                }
                return ImageType.UNKNOWN
            }
        }
    }

    // second is the method name, third the parameter types (null means no parameters), and first
    // an optional required return type. For example, with first set to CharSequence, a method
    // returning String is accepted and one returning Integer gives null. A null name, a lookup
    // miss or a non-public method also gives null.
    fun findMethod(targetClass: Class<*>): Method? {
        val name = second as String? ?: return null
        val parameterTypes = third as Array<Class<*>>?
        var method: Method? = try {
            targetClass.getMethod(name, *(parameterTypes ?: emptyArray()))
        } catch (e: NoSuchMethodException) {
            null
        }
        // Only public methods are used.
        if (method != null && (method.modifiers and Modifier.PUBLIC) == 0) {
            method = null
        }
        if (method != null) {
            val returnType = first as Class<*>?
            if (returnType != null && !returnType.isAssignableFrom(method.returnType)) {
                return null
            }
        }
        return method
    }

    // Returns only the first matching row, or null if none. Binding null yields "work_spec_id =
    // NULL", which in SQL matches no row. The cursor is closed and the query released even when a
    // column lookup throws.
    fun getSystemIdInfo(workSpecId: String?): SystemIdEntry? {
        val query = androidx.room.RoomSQLiteQuery.acquire(
            "SELECT `SystemIdInfo`.`work_spec_id` AS `work_spec_id`, `SystemIdInfo`.`system_id` AS `system_id` FROM SystemIdInfo WHERE work_spec_id=?",
            1
        )
        if (workSpecId == null) {
            query.bindNull(1)
        } else {
            query.bindString(1, workSpecId)
        }
        val db = first as androidx.room.RoomDatabase
        db.assertNotSuspendingTransaction()
        var info: SystemIdEntry? = null
        val cursor: Cursor = db.query(query, null)
        try {
            val idColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "work_spec_id")
            val systemIdColumn = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "system_id")
            if (cursor.moveToFirst()) {
                val id = cursor.getString(idColumn)
                val systemId = cursor.getInt(systemIdColumn)
                info = SystemIdEntry(id, systemId)
            }
        } finally {
            cursor.close()
            query.release()
        }
        return info
    }

    // If insert throws, setTransactionSuccessful is skipped, so endTransaction rolls the insert
    // back.
    fun insertSystemIdInfo(info: SystemIdEntry) {
        val db = first as androidx.room.RoomDatabase
        db.assertNotSuspendingTransaction()
        db.beginTransaction()
        try {
            (second as EntryInserter).insert(info)
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
        }
    }

    // A missing or unusable method is an AssertionError naming the method. An
    // IllegalAccessException is wrapped as the cause of another AssertionError.
    // InvocationTargetException is not caught here and reaches the caller.
    fun invokeRequired(args: Array<Any?>, target: Any): Any? {
        val method = findMethod(target.javaClass)
            ?: throw AssertionError("Method " + (second as String?) + " not supported for object " + target)
        try {
            return method.invoke(target, *args)
        } catch (e: IllegalAccessException) {
            val error = AssertionError("Unexpectedly could not call: " + method)
            error.initCause(e)
            throw error
        }
    }

    // The object is reset even if the pool then refuses it, and the pool's boolean is returned as
    // is.
    override fun release(pooled: Any): Boolean {
        if (pooled is Verifiable) {
            pooled.verifier().released = true
        }
        (second as ObjectResetter).reset(pooled)
        return (third as ObjectPool).release(pooled)
    }

    // A missing or inaccessible method is a no-op. An exception thrown by the target is rethrown
    // unwrapped if it is a RuntimeException; anything else is wrapped in an AssertionError.
    fun invokeOptional(args: Array<Any?>, target: Any) {
        try {
            val method = findMethod(target.javaClass)
            if (method != null) {
                try {
                    method.invoke(target, *args)
                } catch (e: IllegalAccessException) {
                    // An inaccessible optional method is skipped.
                }
            }
        } catch (e: InvocationTargetException) {
            val targetException = e.targetException
            if (targetException is RuntimeException) {
                throw targetException
            }
            val error = AssertionError("Unexpected exception")
            error.initCause(targetException)
            throw error
        }
    }

    // Loads the widget's current behaviors and size into the shared MeasureData, clears the
    // solver-pass flag, calls the measurer, and copies the measured size and baseline back to the
    // widget. For example, behaviors [3, 0] with ratio 1.5 and matchDefaults[0] == 4 are sent as
    // [1, 0].
    fun measure(measurer: Measurer, widget: LayoutWidget, strategy: Int): Boolean {
        val behaviors = widget.dimensionBehaviors
        val measure = second as MeasureData
        measure.horizontalBehavior = behaviors[0]
        measure.verticalBehavior = behaviors[1]
        measure.horizontalDimension = widget.width()
        measure.verticalDimension = widget.height()
        measure.measuredNeedsSolverPass = false
        measure.measureStrategy = strategy
        val horizontalMatch = measure.horizontalBehavior == 3
        val verticalMatch = measure.verticalBehavior == 3
        val horizontalUseRatio = horizontalMatch && widget.dimensionRatio > 0.0f
        val verticalUseRatio = verticalMatch && widget.dimensionRatio > 0.0f
        val matchDefaults = widget.matchConstraintDefaults
        if (horizontalUseRatio && matchDefaults[0] == 4) {
            measure.horizontalBehavior = 1
        }
        if (verticalUseRatio && matchDefaults[1] == 4) {
            measure.verticalBehavior = 1
        }
        measurer.measure(widget, measure)
        widget.setWidth(measure.measuredWidth)
        widget.setHeight(measure.measuredHeight)
        widget.hasBaseline = measure.measuredHasBaseline
        widget.baselineDistance = measure.measuredBaseline
        widget.hasBaseline = measure.measuredBaseline > 0
        // The strategy is reset after measuring, so a stale value is not left in the shared
        // MeasureData for the next call.
        measure.measureStrategy = 0
        return measure.measuredNeedsSolverPass
    }

    override fun toString(): String {
        when (kind) {
            0 -> {
                val builder = StringBuilder("NavDeepLinkRequest{")
                val uri = first as Uri?
                if (uri != null) {
                    builder.append(" uri=")
                    builder.append(uri.toString())
                }
                val action = second as String?
                if (action != null) {
                    builder.append(" action=")
                    builder.append(action)
                }
                val mimeType = third as String?
                if (mimeType != null) {
                    builder.append(" mimetype=")
                    builder.append(mimeType)
                }
                return builder.append(" }").toString()
            }
            else -> return super.toString()
        }
    }

    // Any runnable from the previous call is run synchronously first, so an earlier event is
    // dispatched before a later one even if the handler has not reached it yet. The new runnable
    // then jumps to the front of the queue.
    fun postDispatchRunnable(event: androidx.lifecycle.Lifecycle.Event) {
        val last = third as androidx.lifecycle.DispatchRunnable?
        last?.run()
        val runnable = androidx.lifecycle.DispatchRunnable(first as androidx.lifecycle.LifecycleRegistry, event)
        third = runnable
        (second as Handler).postAtFrontOfQueue(runnable)
    }

    // The shared statement is acquired and bound outside the transaction, and it is released in
    // finally so it returns to the shared statement even when the delete throws.
    fun removeSystemIdInfo(workSpecId: String?) {
        val db = first as androidx.room.RoomDatabase
        db.assertNotSuspendingTransaction()
        val statement: androidx.room.SharedSQLiteStatement = third as EntryStatement
        val bound: SupportSQLiteStatement = statement.acquire()
        if (workSpecId == null) {
            bound.bindNull(1)
        } else {
            bound.bindString(1, workSpecId)
        }
        db.beginTransaction()
        try {
            bound.executeUpdateDelete()
            db.setTransactionSuccessful()
        } finally {
            db.endTransaction()
            statement.release(bound)
        }
    }

    // The minimum sizes are zeroed while the width and height are set, then restored, with
    // negative saved values restored as 0. For example, a saved -5 comes back as 0 and 40 stays
    // 40. The container laid out is the one in third, not necessarily the argument.
    fun solveWithSize(container: WidgetContainer, width: Int, height: Int) {
        val minWidth = container.minWidth
        val minHeight = container.minHeight
        container.minWidth = 0
        container.minHeight = 0
        container.setWidth(width)
        container.setHeight(height)
        if (minWidth < 0) {
            container.minWidth = 0
        } else {
            container.minWidth = minWidth
        }
        if (minHeight < 0) {
            container.minHeight = 0
        } else {
            container.minHeight = minHeight
        }
        (third as WidgetContainer).layout()
    }

    // Under the stream's lock, kind 16 widens the mark limit to the current buffer size. All other
    // kinds do nothing.
    fun fixMarkLimit() {
        when (kind) {
            16 -> {
                val stream = (first as DataRewinder).stream
                synchronized(stream) {
                    stream.markLimit = stream.buffer.size
                }
            }
            else -> {
            }
        }
    }

    // Rebuilds the list in first with every child whose horizontal or vertical behavior is 3, the
    // same value measure() tests, then flags the container's graph for redo.
    fun collectMatchWidgets(container: WidgetContainer) {
        val widgets = first as ArrayList<Any?>
        widgets.clear()
        val size = container.children.size
        for (index in 0 until size) {
            val widget = container.children[index] as LayoutWidget
            val behaviors = widget.dimensionBehaviors
            if (behaviors[0] == 3 || behaviors[1] == 3) {
                widgets.add(widget)
            }
        }
        container.graph.needsRedo = true
    }
}

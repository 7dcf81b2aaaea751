/*
 * Turns a File into a Uri that can be shared, and maps a shared Uri back to a file path.
 * getShareUri checks the context, the file and a permission. On API 24 and higher it then picks a
 * media-collection lookup by the target type name; on older releases it asks WindowHelper. Any
 * null result falls back to a Uri built from a prefix and the file's path. queryDataPath goes the
 * other way: it tells document Uris apart by three key comparisons and either rebuilds the path
 * from the document id or queries a path column through queryColumn. Each public resolve*,
 * is*Checked, queryPath and checkPermission wrapper reads a guard value from a helper class and
 * either delegates to its private counterpart or returns a fixed null, false or
 * PERMISSION_GRANTED.
 */
package app.fileshare;

import android.accounts.WindowHelper;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.StringAppender;
import android.database.Cursor;
import android.net.ByteStreamWriter;
import android.net.ConfigResolver;
import android.net.Uri;
import android.net.wifi.WifiHelper;
import android.os.Build;
import android.os.StrictMode;
import android.support.v4.content.ContextCompat;

import com.fenmetra.base.content.ConfigHolder;
import com.fenmetra.base.RandomSource;
import com.fenmetra.core.bridge.ApiBridge;
import com.fenmetra.core.state.data.CoreStateHolder;
import com.fenmetra.core.state.ui.ButtonLabeler;
import com.fenmetra.core.utils.LogUtils;
import com.fenmetra.customview.ReflectUtils;
import com.fenmetra.feature.dialog.FeatureHelpers;
import com.fenmetra.feature.cache.ReflectionCache;
import com.fenmetra.feature.ArrayHelper;

import java.io.File;

import mirrorb.ReflectHelper;
import mirrorb.android.app.ActivityHelper;
import mirrorb.android.app.usage.UsageHelper;
import mirrorb.android.app.usage.UsageHelperB;
import mirrorb.android.content.pm.PackageHelper;
import mirrorb.android.ddm.CompatHelper;
import mirrorb.android.ddm.ContentUriHelper;
import mirrorb.android.ddm.ReflectionHelper;
import mirrorb.android.hardware.location.ResolverHelper;
import mirrorb.android.net.NetHelper;
import mirrorb.android.net.NetHelperB;
import mirrorb.android.net.wifi.NumberHelper;
import mirrorb.android.nfc.NfcHelperB;
import mirrorb.android.nfc.NfcReflectHelper;
import mirrorb.android.service.persistentdata.PersistentDataHelper;
import mirrorb.android.service.persistentdata.PersistentDataUtils;
import mirrorb.android.view.ViewHelper;
import mirrorb.com.android.internal.content.InternalContentHelper;
import mirrorb.com.android.internal.telephony.TelephonyHelper;
import mirrorb.com.android.internal.view.inputmethod.InputMethodHelper;

import org.lsposed.hiddenapibypass.library.SplitHelper;

/**
 * Holds only static methods and one constant, so it is used without an instance and keeps no state
 * between calls.
 */
public class ShareUriHelper {

    private static final String TAG = "Share";

    // 获取文件的uri地址
    public static Uri getShareUri(Context context, String targetAppName, File shareFile) {
        // Returns null when the context or file is missing, when the file fails
        // ByteStreamWriter.canUse, or when the permission check does not grant. Otherwise it tries
        // a type-specific lookup and, if that yields null, a Uri built straight from the file
        // path. The result can still be null when that last builder's guard is not positive.
        Uri shareUri = null;
        InputMethodHelper.decode(RandomSource.traceText());
        if (context == null) {
            InputMethodHelper.decode(ApiBridge.nullContextText());
            return shareUri;
        }
        if (shareFile == null) {
            InputMethodHelper.decode(ActivityHelper.missingFileText());
            return shareUri;
        }
        // A file rejected by canUse is handled exactly like a missing file and ends the call with
        // null before any permission check or lookup.
        if (!ByteStreamWriter.canUse(shareFile)) {
            InputMethodHelper.decode(ActivityHelper.missingFileText());
            return shareUri;
        }
        // Any other result counts as denied and returns null. checkPermission itself returns
        // PERMISSION_GRANTED without asking when its guard value is not positive.
        int permission = checkPermission(context, InputMethodHelper.decode(ViewHelper.permissionText()));
        if (permission != PackageManager.PERMISSION_GRANTED) {
            InputMethodHelper.decode(ButtonLabeler.permissionDeniedText());
            return shareUri;
        }
        // Below API 24 the Uri comes from WindowHelper.getUriFromFile and the type name is
        // ignored. From API 24 on, the type name chooses one of four media-store lookups.
        if (InputMethodHelper.sdkInt() < Build.VERSION_CODES.N) {
            shareUri = WindowHelper.getUriFromFile(shareFile);
        } else {
            // A name judged empty by PackageHelper.isEmpty is replaced by the default type name,
            // so it follows whatever branch that name selects below.
            boolean emptyType = PackageHelper.isEmpty(targetAppName);
            String defaultType = InputMethodHelper.defaultTypeName();
            if (emptyType) {
                targetAppName = defaultType;
            }
            // 根据类型名选择查询方式，未匹配时为 -1
            int typeIndex;
            // Each case label is the value TelephonyHelper.hashOf gives for one type name, and the
            // equality test inside the case rejects a different name that shares that hash. For
            // example, a name whose hash is 452781974 but which differs from the audio type name
            // still gets -1.
            switch (TelephonyHelper.hashOf(targetAppName)) {
                case -661257167:
                    typeIndex = CoreStateHolder.isEqual(targetAppName, NfcHelperB.documentTypeName()) ? 2 : -1;
                    break;
                case 41861:
                    typeIndex = CoreStateHolder.isEqual(targetAppName, defaultType) ? 3 : -1;
                    break;
                case 452781974:
                    typeIndex = CoreStateHolder.isEqual(targetAppName, WifiHelper.audioTypeName()) ? 1 : -1;
                    break;
                case 1911932022:
                    typeIndex = CoreStateHolder.isEqual(targetAppName, TelephonyHelper.videoTypeName()) ? 0 : -1;
                    break;
                default:
                    typeIndex = -1;
                    break;
            }
            // Indexes 0 to 3 select the video, audio, document and general media lookups; -1
            // leaves the Uri null so the file-path fallback below runs.
            switch (typeIndex) {
                case 0:
                    shareUri = resolveVideoUri(context, shareFile);
                    break;
                case 1:
                    shareUri = resolveAudioUri(context, shareFile);
                    break;
                case 2:
                    shareUri = resolveInsertUri(context, shareFile);
                    break;
                case 3:
                    shareUri = resolveMediaUri(context, shareFile);
                    break;
                default:
                    shareUri = null;
                    break;
            }
        }
        // Reached on both branches. A null from WindowHelper, an unmatched type name, a guard that
        // blocked a lookup, or an insert that returned null all end in the built file Uri.
        if (shareUri == null) {
            shareUri = resolveFileUri(shareFile);
        }
        return shareUri;
    }
    // 查询文件在该媒体集合中的uri，如未记录，则自动插入uri记录
    private static Uri getFileUriForAudio(Context context, File file) {
        // Looks the file up by path in the audio collection, reading only the id column of the
        // first row. With a row whose id is 42, the Uri is the decoded audio base Uri with the id
        // prefix followed by 42 appended. With no row or a null cursor, it inserts a new row
        // holding the path and returns whatever Uri the insert gives, which may itself be null.
        Uri uri = null;
        Cursor cursor;
        final String filePath = CompatHelper.getFilePath(file);
        ContentResolver resolver = ResolverHelper.getContentResolver(context);
        Uri contentUri = StringAppender.getAudioUri();
        String column = InputMethodHelper.decode(NfcHelperB.idColumnText());
        String[] selectionArgs = new String[1];
        selectionArgs[0] = filePath;
        String selection = InputMethodHelper.decode(ReflectHelper.pathSelectionText());
        cursor = ConfigHolder.query(resolver, contentUri, new String[]{column}, selection, selectionArgs, null);
        if (cursor != null) {
            if (CoreStateHolder.moveToFirst(cursor)) {
                int id = CoreStateHolder.getInt(cursor, ConfigResolver.getColumnIndex(cursor, column));
                Uri baseUri = ReflectionHelper.parseUri(InputMethodHelper.decode(InternalContentHelper.audioBaseText()));
                StringBuilder sb = new StringBuilder();
                NfcReflectHelper.appendText(sb, ButtonLabeler.idPrefix());
                WindowHelper.appendInt(sb, id);
                uri = InternalContentHelper.withAppendedPath(baseUri, NetHelperB.toStringValue(sb));
            }
            // The cursor is closed after the id has been read, since the id is needed to build the
            // Uri; a null cursor skips both the read and the close.
            PersistentDataUtils.close(cursor);
        }
        if (uri == null) {
            // The inserted row carries only the path column, set to the same path string used as
            // the query argument.
            ContentValues values = new ContentValues();
            RandomSource.put(values, InputMethodHelper.decode(LogUtils.pathColumnText()), filePath);
            uri = NfcHelperB.insert(ResolverHelper.getContentResolver(context), StringAppender.getAudioUri(), values);
        }
        return uri;
    }
    // 查询文件在该媒体集合中的uri，如未记录，则自动插入uri记录
    private static Uri getFileUriForVideo(Context context, File file) {
        // Same query-then-insert steps as the audio lookup, but against the video collection and
        // its own decoded base Uri, so a matching id yields a Uri under that base rather than the
        // audio one.
        Uri uri = null;
        Cursor cursor;
        final String filePath = CompatHelper.getFilePath(file);
        ContentResolver resolver = ResolverHelper.getContentResolver(context);
        Uri contentUri = ConfigResolver.getVideoUri();
        String column = InputMethodHelper.decode(NfcHelperB.idColumnText());
        String[] selectionArgs = new String[1];
        selectionArgs[0] = filePath;
        String selection = InputMethodHelper.decode(ReflectHelper.pathSelectionText());
        cursor = ConfigHolder.query(resolver, contentUri, new String[]{column}, selection, selectionArgs, null);
        if (cursor != null) {
            if (CoreStateHolder.moveToFirst(cursor)) {
                int id = CoreStateHolder.getInt(cursor, ConfigResolver.getColumnIndex(cursor, column));
                Uri baseUri = ReflectionHelper.parseUri(InputMethodHelper.decode(NumberHelper.videoBaseText()));
                StringBuilder sb = new StringBuilder();
                NfcReflectHelper.appendText(sb, ButtonLabeler.idPrefix());
                WindowHelper.appendInt(sb, id);
                uri = InternalContentHelper.withAppendedPath(baseUri, NetHelperB.toStringValue(sb));
            }
            PersistentDataUtils.close(cursor);
        }
        if (uri == null) {
            ContentValues values = new ContentValues();
            RandomSource.put(values, InputMethodHelper.decode(LogUtils.pathColumnText()), filePath);
            uri = NfcHelperB.insert(ResolverHelper.getContentResolver(context), ConfigResolver.getVideoUri(), values);
        }
        return uri;
    }
    // 查询文件在该媒体集合中的uri，如未记录，则自动插入uri记录
    private static Uri getFileUriForDocument(Context context, File file) {
        // Same steps again against the document collection; getShareUri reaches this through
        // resolveInsertUri for type index 2.
        Uri uri = null;
        Cursor cursor;
        final String filePath = CompatHelper.getFilePath(file);
        ContentResolver resolver = ResolverHelper.getContentResolver(context);
        Uri contentUri = ConfigResolver.getDocumentUri();
        String column = InputMethodHelper.decode(NfcHelperB.idColumnText());
        String[] selectionArgs = new String[1];
        selectionArgs[0] = filePath;
        String selection = InputMethodHelper.decode(ReflectHelper.pathSelectionText());
        cursor = ConfigHolder.query(resolver, contentUri, new String[]{column}, selection, selectionArgs, null);
        if (cursor != null) {
            if (CoreStateHolder.moveToFirst(cursor)) {
                int id = CoreStateHolder.getInt(cursor, ConfigResolver.getColumnIndex(cursor, column));
                Uri baseUri = ReflectionHelper.parseUri(InputMethodHelper.decode(LogUtils.documentBaseText()));
                StringBuilder sb = new StringBuilder();
                NfcReflectHelper.appendText(sb, ButtonLabeler.idPrefix());
                WindowHelper.appendInt(sb, id);
                uri = InternalContentHelper.withAppendedPath(baseUri, NetHelperB.toStringValue(sb));
            }
            PersistentDataUtils.close(cursor);
        }
        if (uri == null) {
            ContentValues values = new ContentValues();
            RandomSource.put(values, InputMethodHelper.decode(LogUtils.pathColumnText()), filePath);
            uri = NfcHelperB.insert(ResolverHelper.getContentResolver(context), ConfigResolver.getDocumentUri(), values);
        }
        return uri;
    }
    // 由前缀与文件路径拼接uri；sdk 24 及以上先反射调用 StrictMode 的方法
    private static Uri buildFileUri(File file) {
        // From API 24 on, a no-argument static StrictMode method named by decoded text is invoked
        // reflectively with a null receiver before the Uri is built.
        int androidSdkInt = InputMethodHelper.sdkInt();
        if (androidSdkInt >= Build.VERSION_CODES.N) {
            try {
                ButtonLabeler.invoke(LogUtils.getMethod(StrictMode.class,
                        InputMethodHelper.decode(NfcReflectHelper.strictModeMethodText()), new Class[0]), null,
                        new Object[0]);
            } catch (Exception e) {
                // Any exception from the method lookup or the call is printed and swallowed, so
                // the Uri below is built whether or not the call succeeded.
                SplitHelper.printStackTrace(e);
                InputMethodHelper.decode(RandomSource.traceText());
            }
        }
        // The Uri text is the decoded prefix immediately followed by the file path, with no
        // separator inserted between them, and that text is then parsed as a Uri.
        StringBuilder sb = new StringBuilder();
        NfcReflectHelper.appendText(sb, InputMethodHelper.decode(InputMethodHelper.uriPrefixText()));
        NfcReflectHelper.appendText(sb, CompatHelper.getFilePath(file));
        return ReflectionHelper.parseUri(NetHelperB.toStringValue(sb));
    }
    // 查询文件所在路径
    public static String queryDataPath(Context context, Uri fileUri) {
        // Returns null for a null context or Uri, and whenever no branch below recognises the Uri.
        String filePath = null;
        InputMethodHelper.decode(RandomSource.traceText());
        if (context == null) {
            InputMethodHelper.decode(NfcReflectHelper.nullContextText());
            return filePath;
        }
        if (fileUri == null) {
            InputMethodHelper.decode(ConfigHolder.nullUriText());
            return filePath;
        }
        int sdkInt = InputMethodHelper.sdkInt();
        String pathScheme = InputMethodHelper.decode(ViewHelper.pathSchemeText());
        // From API 19 on, document Uris go through three key checks in a fixed order (storage,
        // then id, then typed), and the first match wins. A non-document Uri is accepted only when
        // its scheme equals the path scheme, ignoring case.
        if (sdkInt >= Build.VERSION_CODES.KITKAT) {
            if (ConfigHolder.isDocumentUri(context, fileUri)) {
                boolean storageDocument = isStorageDocumentChecked(fileUri);
                String separator = InputMethodHelper.decode(ActivityHelper.docIdSeparatorText());
                if (storageDocument) {
                    // The document id is split on the decoded separator: element 0 is the type
                    // compared below, element 1 the rest of the id. Take an id made of type T, the
                    // separator, and a/b.txt. If T matches the root type ignoring case, the path
                    // is the storage root, then the separator text, then a/b.txt. Any other T
                    // leaves the path null.
                    String[] splitUris = SplitHelper.split(TelephonyHelper.getDocumentId(fileUri), separator);
                    String splitType = splitUris[0];
                    if (PersistentDataHelper.equalsIgnoreCase(InputMethodHelper.decode(InputMethodHelper.rootTypeText()), splitType)) {
                        StringBuilder sb = new StringBuilder();
                        WindowHelper.appendObject(sb, InternalContentHelper.storageRoot());
                        NfcReflectHelper.appendText(sb, InputMethodHelper.decode(ReflectUtils.separatorText()));
                        NfcReflectHelper.appendText(sb, splitUris[1]);
                        filePath = NetHelperB.toStringValue(sb);
                    }
                } else if (isIdDocumentChecked(fileUri)) {
                    // The numeric id is appended to the decoded base Uri and queried with no
                    // selection. For example, an id of 123 reads the path column of that base with
                    // 123 appended.
                    String id = TelephonyHelper.getDocumentId(fileUri);
                    // Only a numeric document id is looked up; any other id leaves the path null.
                    try {
                        filePath = queryPath(context,
                                StringAppender.withAppendedId(
                                        ReflectionHelper.parseUri(InputMethodHelper.decode(PersistentDataHelper.idBaseUriText())),
                                        PackageHelper.longValue(NumberHelper.parseLong(id))),
                                null, null);
                    } catch (NumberFormatException e) {
                        // filePath stays null.
                    }
                } else if (isTypedDocumentChecked(fileUri)) {
                    // The typed id is split the same way. Its first element picks the video, audio
                    // or document collection by exact match, and any other value falls back to the
                    // general files collection. Its second element becomes the only selection
                    // argument.
                    String[] docSplited = SplitHelper.split(TelephonyHelper.getDocumentId(fileUri), separator);
                    String splitType = docSplited[0];
                    Uri contentUri;
                    if (CoreStateHolder.isEqual(InputMethodHelper.decode(ApiBridge.videoTypeText()), splitType)) {
                        contentUri = ConfigResolver.getVideoUri();
                    } else if (CoreStateHolder.isEqual(InputMethodHelper.decode(UsageHelper.audioTypeText()), splitType)) {
                        contentUri = StringAppender.getAudioUri();
                    } else if (CoreStateHolder.isEqual(InputMethodHelper.decode(ArrayHelper.documentTypeText()), splitType)) {
                        contentUri = ConfigResolver.getDocumentUri();
                    } else {
                        contentUri = ContentUriHelper.contentUriOf(InputMethodHelper.decode(LogUtils.filesUriText()));
                    }
                    String[] selectionArgs = new String[1];
                    selectionArgs[0] = docSplited[1];
                    filePath = queryPath(context, contentUri,
                            InputMethodHelper.decode(InputMethodHelper.typedSelectionText()), selectionArgs);
                }
            } else if (PersistentDataHelper.equalsIgnoreCase(pathScheme, FeatureHelpers.getScheme(fileUri))) {
                // For the path scheme, the Uri's path is returned as the path.
                filePath = RandomSource.getPath(fileUri);
            }
        } else {
            // 4.4以下
            String scheme = FeatureHelpers.getScheme(fileUri);
            // Below API 19 only two schemes are handled. With the query scheme, the path column of
            // the first row is read directly from the given Uri; with the path scheme, the Uri's
            // own path is returned.
            if (PersistentDataHelper.equalsIgnoreCase(InputMethodHelper.decode(NetHelper.querySchemeText()), scheme)) {
                ContentResolver resolver = ResolverHelper.getContentResolver(context);
                String column = InputMethodHelper.decode(LogUtils.pathColumnText());
                Cursor cursor = ConfigHolder.query(resolver, fileUri, new String[]{column}, null, null, null);
                if (cursor != null) {
                    if (CoreStateHolder.moveToFirst(cursor)) {
                        filePath = InternalContentHelper.getString(cursor, ConfigResolver.getColumnIndex(cursor, column));
                    }
                    PersistentDataUtils.close(cursor);
                }
            } else if (PersistentDataHelper.equalsIgnoreCase(pathScheme, FeatureHelpers.getScheme(fileUri))) {
                filePath = RandomSource.getPath(fileUri);
            }
        }
        return filePath;
    }
    // 按条件查询uri对应的路径列
    private static String queryColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        // Reads the path column of the first matching row only. Further rows are ignored, and no
        // row or a null cursor gives null.
        String value = null;
        String column = InputMethodHelper.decode(LogUtils.pathColumnText());
        Cursor cursor = null;
        try {
            cursor = ConfigHolder.query(ResolverHelper.getContentResolver(context), uri,
                    new String[]{column}, selection, selectionArgs, null);
            if (cursor != null && CoreStateHolder.moveToFirst(cursor)) {
                value = InternalContentHelper.getString(cursor, ConfigResolver.getColumnIndex(cursor, column));
            }
        } finally {
            if (cursor != null) {
                PersistentDataUtils.close(cursor);
            }
        }
        return value;
    }
    // 在媒体库中查询文件对应的uri
    private static Uri queryMediaUri(Context context, File file) {
        // Looks the file up by path in the general files collection and builds the Uri from the
        // same collection text plus the found id through ViewHelper.contentUriOf. Unlike the three
        // per-collection lookups it never inserts a row, so an unrecorded file gives null and
        // getShareUri moves on to the file-path Uri.
        Uri uri = null;
        Cursor cursor;
        final String filePath = CompatHelper.getFilePath(file);
        final String column = InputMethodHelper.decode(NfcHelperB.idColumnText());
        ContentResolver resolver = ResolverHelper.getContentResolver(context);
        String uriText = InputMethodHelper.decode(LogUtils.filesUriText());
        Uri contentUri = ContentUriHelper.contentUriOf(uriText);
        String[] selectionArgs = new String[1];
        selectionArgs[0] = filePath;
        String selection = InputMethodHelper.decode(ReflectHelper.pathSelectionText());
        cursor = ConfigHolder.query(resolver, contentUri, new String[]{column}, selection, selectionArgs, null);
        if (cursor != null) {
            if (CoreStateHolder.moveToFirst(cursor)) {
                uri = ViewHelper.contentUriOf(uriText,
                        CoreStateHolder.getInt(cursor, ConfigResolver.getColumnIndex(cursor, column)));
            }
            PersistentDataUtils.close(cursor);
        }
        return uri;
    }
    /**
     * Runs the media lookup only when the InternalContentHelper guard is positive; zero or
     * negative yields null. The parameters are cast, so a non-null argument that is not a Context
     * or File throws ClassCastException.
     */
    public static Uri resolveMediaUri(Object context, Object file) {
        Uri uri;
        final int guard = InternalContentHelper.guardValue();
        if (guard > 0) {
            uri = queryMediaUri((Context) context, (File) file);
        } else {
            uri = null;
        }
        return uri;
    }
    /**
     * The audio lookup runs when the InputMethodHelper guard is zero or negative, the opposite
     * sign test from the media wrapper; a positive guard yields null.
     */
    public static Uri resolveAudioUri(Object context, Object file) {
        Uri uri;
        final int guard = InputMethodHelper.guardValue();
        if (guard <= 0) {
            uri = getFileUriForAudio((Context) context, (File) file);
        } else {
            uri = null;
        }
        return uri;
    }
    /**
     * Builds the file-path Uri only for a positive ReflectHelper guard, otherwise returns null.
     * getShareUri returns that null unchanged, since this is its last fallback.
     */
    public static Uri resolveFileUri(Object file) {
        Uri uri;
        final int guard = ReflectHelper.guardValue();
        if (guard > 0) {
            uri = buildFileUri((File) file);
        } else {
            uri = null;
        }
        return uri;
    }
    /**
     * Accepts a guard of zero, unlike the strictly positive checks, so only a negative
     * ConfigResolver guard suppresses the video lookup.
     */
    public static Uri resolveVideoUri(Object context, Object file) {
        Uri uri;
        final int guard = ConfigResolver.guardValue();
        if (guard >= 0) {
            uri = getFileUriForVideo((Context) context, (File) file);
        } else {
            uri = null;
        }
        return uri;
    }
    /**
     * Runs the document query-or-insert when the ConfigHolder guard is zero or negative; a
     * positive guard gives null.
     */
    public static Uri resolveInsertUri(Object context, Object file) {
        Uri uri;
        final int guard = ConfigHolder.guardValue();
        if (guard <= 0) {
            uri = getFileUriForDocument((Context) context, (File) file);
        } else {
            uri = null;
        }
        return uri;
    }
    /**
     * Matches when the Uri's authority equals the decoded key exactly, so case or a trailing
     * difference means no match.
     */
    private static boolean isStorageDocument(Uri uri) {
        String key = InputMethodHelper.decode(UsageHelperB.storageDocumentKey());
        // The value NetHelperB.getUriPath returns for the Uri is what CoreStateHolder.isEqual
        // compares with the decoded key.
        String path = NetHelperB.getUriPath(uri);
        return CoreStateHolder.isEqual(key, path);
    }
    /**
     * A LogUtils guard of zero or more runs the check. A negative guard reports false, so
     * queryDataPath goes on to try the id and typed checks.
     */
    public static boolean isStorageDocumentChecked(Object uri) {
        boolean isStorageDocument;
        final int guard = LogUtils.guardValue();
        if (guard >= 0) {
            isStorageDocument = isStorageDocument((Uri) uri);
        } else {
            isStorageDocument = false;
        }
        return isStorageDocument;
    }
    /**
     * Same comparison as the storage check but against the id-document key; queryDataPath consults
     * it only after the storage check fails.
     */
    private static boolean isIdDocument(Uri uri) {
        String key = InputMethodHelper.decode(SplitHelper.idDocumentKey());
        String path = NetHelperB.getUriPath(uri);
        return CoreStateHolder.isEqual(key, path);
    }
    /**
     * Needs a strictly positive ReflectionCache guard; zero or negative reports false.
     */
    public static boolean isIdDocumentChecked(Object uri) {
        boolean isIdDocument;
        final int guard = ReflectionCache.guardValue();
        if (guard > 0) {
            isIdDocument = isIdDocument((Uri) uri);
        } else {
            isIdDocument = false;
        }
        return isIdDocument;
    }
    /**
     * Third and last key compared in queryDataPath; when it also fails, a document Uri yields a
     * null path.
     */
    private static boolean isTypedDocument(Uri uri) {
        String key = InputMethodHelper.decode(NetHelper.typedDocumentKey());
        String path = NetHelperB.getUriPath(uri);
        return CoreStateHolder.isEqual(key, path);
    }
    /**
     * Runs only for a strictly negative guard. It reads the same InputMethodHelper guard as
     * resolveAudioUri. A negative guard enables both, zero enables only the audio lookup, and a
     * positive guard enables neither.
     */
    public static boolean isTypedDocumentChecked(Object uri) {
        boolean isTypedDocument;
        final int guard = InputMethodHelper.guardValue();
        if (guard < 0) {
            isTypedDocument = isTypedDocument((Uri) uri);
        } else {
            isTypedDocument = false;
        }
        return isTypedDocument;
    }
    /**
     * Shares the ReflectionCache guard with isIdDocumentChecked but also accepts zero. With a
     * guard of 0 the id check reports false while this query would still run; a negative guard
     * returns null.
     */
    public static String queryPath(Object context, Object uri, Object selection, Object selectionArgs) {
        String path;
        final int guard = ReflectionCache.guardValue();
        if (guard >= 0) {
            path = queryColumn((Context) context, (Uri) uri, (String) selection, (String[]) selectionArgs);
        } else {
            path = null;
        }
        return path;
    }
    /**
     * Only a positive InternalContentHelper guard asks ContextCompat.checkSelfPermission; zero or
     * negative reports PERMISSION_GRANTED without asking. The same guard drives resolveMediaUri,
     * so a positive guard both performs the real check and enables the media lookup.
     */
    public static int checkPermission(Object context, Object permission) {
        int permissionCheck;
        final int guard = InternalContentHelper.guardValue();
        if (guard > 0) {
            permissionCheck = ContextCompat.checkSelfPermission((Context) context, (String) permission);
        } else {
            permissionCheck = PackageManager.PERMISSION_GRANTED;
        }
        return permissionCheck;
    }

}

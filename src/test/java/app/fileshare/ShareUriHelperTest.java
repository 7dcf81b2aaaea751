/*
 * Robolectric tests for ShareUriHelper.getShareUri and queryDataPath, with MediaStoreStandIn
 * answering under the authority "media". The tests expect getShareUri to look a file up in the
 * collection picked by its MIME type, to insert it when it is missing from some collections, and
 * otherwise to fall back to a prefixed path. The tests expect queryDataPath to turn scheme Uris
 * and several kinds of document Uri into file paths. Expected values are built from the decoded
 * helper texts, so the assertions follow those texts.
 */
package app.fileshare;

import android.content.ContentUris;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import com.fenmetra.core.bridge.ApiBridge;
import com.fenmetra.core.utils.LogUtils;
import com.fenmetra.customview.ReflectUtils;

import mirrorb.ReflectHelper;
import mirrorb.android.app.ActivityHelper;
import mirrorb.android.app.usage.UsageHelperB;
import mirrorb.android.net.NetHelper;
import mirrorb.android.net.wifi.NumberHelper;
import mirrorb.android.nfc.NfcHelperB;
import mirrorb.android.service.persistentdata.PersistentDataHelper;
import mirrorb.android.view.ViewHelper;
import mirrorb.com.android.internal.content.InternalContentHelper;
import mirrorb.com.android.internal.view.inputmethod.InputMethodHelper;

import org.lsposed.hiddenapibypass.library.SplitHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import static mirrorb.com.android.internal.view.inputmethod.InputMethodHelper.decode;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShareUriHelperTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Decoded once per test: the permission granted in setUp, the id and path column names used
     * for rows and expected inserts, and the document id separator.
     */
    private final String permission = decode(ViewHelper.permissionText());
    private final String idColumn = decode(NfcHelperB.idColumnText());
    private final String pathColumn = decode(LogUtils.pathColumnText());
    private final String separator = decode(ActivityHelper.docIdSeparatorText());
    private MediaStoreStandIn store;
    private File file;

    @Before
    public void setUp() throws Exception {
        store = Robolectric.setupContentProvider(MediaStoreStandIn.class, "media");
        // Granted before every test so that getShareUri goes ahead; a later test denies it to
        // check for null.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permission);
        // A real file is needed, because a file that doesn't exist makes getShareUri return null.
        file = File.createTempFile("share", ".jpg");
        file.deleteOnExit();
    }

    private static Uri withId(String base, int id) {
        // Adds the id as one more path segment, so a base B and id 7 give B/7.
        return Uri.withAppendedPath(Uri.parse(decode(base)), String.valueOf(id));
    }

    private Uri fallback(File shared) {
        // The result expected when no row fits: the decoded prefix followed directly by the
        // absolute path.
        return Uri.parse(decode(InputMethodHelper.uriPrefixText()) + shared.getAbsolutePath());
    }

    @Test
    public void sharesAnImageFoundInTheStore() {
        // Keyed by the images collection and the file path, so a lookup by path finds id 7.
        store.put(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, file.getAbsolutePath(), idColumn, 7);

        // The expected Uri is a separate base text plus the id, not the images collection Uri.
        assertEquals(withId(NumberHelper.videoBaseText(), 7), ShareUriHelper.getShareUri(context, "image/*", file));
        // The first request has to be a query on the images collection, with the path selection
        // and the file path as its argument.
        assertEquals("query " + MediaStore.Images.Media.EXTERNAL_CONTENT_URI + " "
                + decode(ReflectHelper.pathSelectionText()) + " " + file.getAbsolutePath(), store.asked.get(0));
    }

    @Test
    public void mapsAStorageDocumentToItsPath() throws Exception {
        String authority = decode(UsageHelperB.storageDocumentKey());
        MediaStoreStandIn.registerDocumentsProvider(authority);
        // The id is the root text, the separator, then a relative path; the expected path is the
        // storage root, the separator text, then that relative path.
        Uri uri = DocumentsContract.buildDocumentUri(authority,
                decode(InputMethodHelper.rootTypeText()) + separator + "Download/a.txt");

        assertEquals(Environment.getExternalStorageDirectory() + decode(ReflectUtils.separatorText()) + "Download/a.txt",
                ShareUriHelper.queryDataPath(context, uri));
    }

    @Test
    public void missingInputsAndDeniedPermissionGiveNull() {
        // Each case here must give null: null context, null file, missing file, null context or
        // Uri for queryDataPath, and finally a denied permission.
        assertNull(ShareUriHelper.getShareUri(null, "image/*", file));
        assertNull(ShareUriHelper.getShareUri(context, "image/*", null));
        assertNull(ShareUriHelper.getShareUri(context, "image/*", new File(file.getPath() + ".gone")));
        assertNull(ShareUriHelper.queryDataPath(null, Uri.fromFile(file)));
        assertNull(ShareUriHelper.queryDataPath(context, null));
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(permission);
        assertNull(ShareUriHelper.getShareUri(context, "image/*", file));
    }

    @Test
    public void videoAndAudioUseTheirOwnCollectionsAndInsertWhenNotFound() {
        // Only the video collection gets a row, so video finds id 3 while audio misses and
        // inserts.
        store.put(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, file.getAbsolutePath(), idColumn, 3);

        assertEquals(withId(InternalContentHelper.audioBaseText(), 3), ShareUriHelper.getShareUri(context, "video/*", file));
        Uri inserted = ShareUriHelper.getShareUri(context, "audio/*", file);
        assertEquals(ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, 3), inserted);
        // The inserted values hold only the path column, set to the file's absolute path.
        assertEquals("insert " + MediaStore.Audio.Media.EXTERNAL_CONTENT_URI + " " + pathColumn + "="
                + file.getAbsolutePath(), store.asked.get(2));
    }

    @Test
    public void anyAndEmptyTypesUseTheFilesCollection() {
        String volume = decode(LogUtils.filesUriText());
        store.put(MediaStore.Files.getContentUri(volume), file.getAbsolutePath(), idColumn, 5);

        assertEquals(MediaStore.Files.getContentUri(volume, 5), ShareUriHelper.getShareUri(context, "*/*", file));
        assertEquals(MediaStore.Files.getContentUri(volume, 5), ShareUriHelper.getShareUri(context, "", file));
    }

    @Test
    public void unknownTypeOrNoRowFallsBackToThePrefixedPath() {
        assertEquals(fallback(file), ShareUriHelper.getShareUri(context, "text/plain", file));
        assertEquals(fallback(file), ShareUriHelper.getShareUri(context, "*/*", file));
    }

    @Test
    public void queryDataPathBranches() throws Exception {
        String scheme = decode(ViewHelper.pathSchemeText());
        // A Uri with the decoded path scheme turns directly into its path part.
        assertEquals("/a/b.txt", ShareUriHelper.queryDataPath(context, Uri.parse(scheme + "://host/a/b.txt")));

        String storage = decode(UsageHelperB.storageDocumentKey());
        MediaStoreStandIn.registerDocumentsProvider(storage);
        // A storage document whose id starts with something other than the root text gives null.
        assertNull(ShareUriHelper.queryDataPath(context,
                DocumentsContract.buildDocumentUri(storage, "other" + separator + "a.txt")));

        String typed = decode(NetHelper.typedDocumentKey());
        MediaStoreStandIn.registerDocumentsProvider(typed);
        // A typed id is the type text, the separator and 12; the lookup queries the images
        // collection by that id and returns the row's path column.
        store.put(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "12", pathColumn, "/pictures/a.jpg");
        assertEquals("/pictures/a.jpg", ShareUriHelper.queryDataPath(context,
                DocumentsContract.buildDocumentUri(typed, decode(ApiBridge.videoTypeText()) + separator + "12")));
        assertEquals("query " + MediaStore.Images.Media.EXTERNAL_CONTENT_URI + " "
                + decode(InputMethodHelper.typedSelectionText()) + " 12", store.asked.get(0));

        Uri idBase = Uri.parse(decode(PersistentDataHelper.idBaseUriText()));
        MediaStoreStandIn ids = Robolectric.setupContentProvider(MediaStoreStandIn.class, idBase.getAuthority());
        // The row is keyed with a null argument, which matches a query on the id Uri made with no
        // selection arguments.
        ids.put(ContentUris.withAppendedId(idBase, 42), null, pathColumn, "/downloads/b.pdf");
        String idKey = decode(SplitHelper.idDocumentKey());
        MediaStoreStandIn.registerDocumentsProvider(idKey);
        assertEquals("/downloads/b.pdf", ShareUriHelper.queryDataPath(context, DocumentsContract.buildDocumentUri(idKey, "42")));
        // A non-numeric id such as "msf:42" gives null, while "42" resolves through the id base.
        assertNull(ShareUriHelper.queryDataPath(context, DocumentsContract.buildDocumentUri(idKey, "msf:42")));
    }
}

/*
 * Walks through the library by printing results rather than asserting anything. It grants a
 * permission and registers a MediaStoreStandIn provider and a documents provider, then asks
 * ShareUriHelper for share URIs and data paths. It also draws a FeatureLinearLayout into a PNG and
 * runs a Subject whose values are collected on the main thread. The strings passed around come
 * from decode applied to the helper classes' text methods, so the setup and the later queries use
 * the same values.
 */
package example;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.view.View;

import app.fileshare.MediaStoreStandIn;
import app.fileshare.ShareUriHelper;

import com.fenmetra.customview.FeatureLinearLayout;
import com.fenmetra.feature.scheduling.Observer;
import com.fenmetra.feature.scheduling.Subject;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import mirrorb.android.app.ActivityHelper;
import mirrorb.android.app.usage.UsageHelperB;
import mirrorb.android.net.NetHelperB;
import mirrorb.android.nfc.NfcHelperB;
import mirrorb.android.view.ViewHelper;
import mirrorb.com.android.internal.view.inputmethod.InputMethodHelper;
import mirrorb.com.android.internal.view.inputmethod.ReflectionHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import static mirrorb.com.android.internal.view.inputmethod.InputMethodHelper.decode;
import static org.robolectric.Shadows.shadowOf;

/** Run with: mvn -q test -Dtest=Example. Shows each part of the library at work; asserts nothing. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Example {

    @Test
    public void run() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The host's part: the permission the share helper checks, a media store and a documents provider.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(decode(ViewHelper.permissionText()));
        // Registering under the media authority sends queries on MediaStore URIs to this store.
        MediaStoreStandIn store = Robolectric.setupContentProvider(MediaStoreStandIn.class, "media");
        // The same decoded authority both registers the documents provider and, further down,
        // builds the document URI.
        String storage = decode(UsageHelperB.storageDocumentKey());
        MediaStoreStandIn.registerDocumentsProvider(storage);

        File image = Files.createTempFile("photo", ".jpg").toFile();
        File text = Files.createTempFile("notes", ".txt").toFile();
        // Only the image's absolute path gets a row, with the value 21 under the decoded column;
        // the text file gets none, so the two getShareUri calls below differ in that respect.
        store.put(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, image.getAbsolutePath(), decode(NfcHelperB.idColumnText()), 21);
        System.out.println("share " + image + " as image/*: " + ShareUriHelper.getShareUri(context, "image/*", image));
        System.out.println("share " + text + " as text/plain: " + ShareUriHelper.getShareUri(context, "text/plain", text));

        // This URI and the next cover two kinds of input for queryDataPath. The first has a
        // decoded scheme with an absolute path. The second is a documents-provider URI whose id
        // joins a decoded root type and a relative path with a decoded separator.
        Uri pathUri = Uri.parse(decode(ViewHelper.pathSchemeText()) + ":///files/docs/report.pdf");
        Uri document = DocumentsContract.buildDocumentUri(storage,
                decode(InputMethodHelper.rootTypeText()) + decode(ActivityHelper.docIdSeparatorText()) + "Download/report.pdf");
        System.out.println("path of " + pathUri + ": " + ShareUriHelper.queryDataPath(context, pathUri));
        System.out.println("path of " + document + ": " + ShareUriHelper.queryDataPath(context, document));

        FeatureLinearLayout wave = new FeatureLinearLayout(context);
        // The colour string is whatever resolveColor returns for the marker, followed by the hex
        // digits FF1565C0.
        wave.setColor(ReflectionHelper.resolveColor(NetHelperB.getMarker()) + "FF1565C0");
        // The paints are set up after the colour is set, and the exact 300 by 300 measure and
        // layout give the view a size before draw.
        wave.initPaints();
        int spec = View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY);
        wave.measure(spec, spec);
        wave.layout(0, 0, 300, 300);
        Bitmap bitmap = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        wave.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so the target directory must already
        // exist or FileOutputStream throws.
        File png = new File("target/wave.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("wave frame in colour " + wave.getColor() + " written to " + png.getAbsolutePath());

        List<String> received = new ArrayList<>();
        // Each value carries the name of the producing thread, and the observer appends the name
        // of the receiving thread, so each printed line shows both sides.
        Subject subject = new Subject(observer -> {
            for (int i = 1; i <= 3; i++) {
                observer.onNext("value " + i + " from " + Thread.currentThread().getName());
            }
            observer.onCompleted();
        });
        subject.subscribe(new Observer() {
            @Override
            public void onNext(Object value) {
                received.add(value + ", received on " + Thread.currentThread().getName());
            }

            @Override
            public void onError(Throwable error) {
                received.add("error " + error);
            }

            @Override
            public void onCompleted() {
                received.add("completed on " + Thread.currentThread().getName());
            }
        });
        subject.start();
        // The stop condition is three values plus completion, four entries. Idling the looper lets
        // the posted callbacks fill received, and the loop gives up after about five seconds.
        for (int i = 0; i < 500 && received.size() < 4; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        received.forEach(System.out::println);
    }
}

/*
 * A multi-purpose adapter: each instance wraps one value object chosen by the constructor used,
 * and each method casts that value to the single type it works on. Those types include a
 * StringBuilder for character buffering, a GenericGF field for Reed-Solomon correction, a
 * PathBuilder's draw scope for canvas transforms, a DatabaseHolder for Lottie parsing and key
 * mapping, a coroutine continuation for credential results, and a View for keyboard and focus
 * handling. Only the methods matching the wrapped type can be called; any other fails at its cast.
 * The kind number records which constructor path was taken.
 */
package easy.launcher;

import android.content.Context;
import android.hardware.camera2.CameraCaptureSession;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.camera.camera2.internal.compat.quirk.AeFpsRangeLegacyQuirk;
import androidx.camera.camera2.internal.compat.quirk.ExtraCroppingQuirk;
import androidx.camera.camera2.internal.compat.quirk.ExtraSupportedSurfaceCombinationsQuirk;
import androidx.camera.camera2.internal.compat.quirk.SmallDisplaySizeQuirk;
import androidx.compose.foundation.text.KeyCommand;
import androidx.compose.ui.platform.AndroidComposeView;
import androidx.credentials.exceptions.GetCredentialException;

import com.airbnb.lottie.network.FileExtension;
import com.ralvolia.core.ui.recyclerview.flow.lm.Alignment;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.zxing.common.reedsolomon.ReedSolomonException;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.zip.GZIPInputStream;
import java.util.zip.ZipInputStream;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;

import kotlinx.coroutines.CancellableContinuationImpl;

public class DatabaseCallback implements CharSink, Titled, CanvasTransform, KeyCommandMapper, KeyboardController {
  /**
   * Both constants use kind 1 with their own name as the value, so toString returns "FOLD" or
   * "HINGE".
   */
  public static final DatabaseCallback FOLD = new DatabaseCallback("FOLD", 1);
  public static final DatabaseCallback HINGE = new DatabaseCallback("HINGE", 1);
  /**
   * Kind 0 wraps the DatabaseHolder that parseAnimationStream reads and that mapKeyEventToCommand
   * falls back to.
   */
  public DatabaseCallback(DatabaseHolder database, IndexedPageTransformer handler) {
    this.kind = 0;
    this.value = database;
  }
  /**
   * Requires the StringBuilder made by the int constructor's default branch; characters accumulate
   * until readAndReset drains them.
   */
  public void appendChar(char ch) {
    StringBuilder stringBuilder = (StringBuilder) this.value;
    stringBuilder.append(ch);
  }

  /**
   * Clips the wrapped PathBuilder's draw scope to the rectangle, passing i through unchanged.
   */
  public void drawRectWithStyle(float f, float f2, float f3, float f4, int i) {
    CanvasDrawScope d = ((PathBuilder) this.value).getDrawScope();
    d.clipRect(f, f2, f3, f4, i);
  }

  /**
   * Holds the journal's lock so that completing the reader with true and the h call on its key run
   * as one step, with no other code synchronized on the journal running in between; a null from h
   * yields null, anything else is wrapped in a SnapshotSource.
   */
  public SnapshotSource getCurrentBuffer() {
    SnapshotRecord snapshot;
    BufferReader bufferReader = (BufferReader) this.value;
    coil.disk.a journal = (coil.disk.a) bufferReader.journal;
    synchronized (journal) {
      bufferReader.complete(true);
      snapshot = journal.h(((KeyHolder) bufferReader.keyHolder).key);
    }
    return snapshot != null ? new SnapshotSource(snapshot) : null;
  }

  /**
   * Corrects received in place using twoS error-correction symbols, treating the last element as
   * the constant term. It returns without changes when every syndrome is zero, and throws
   * ReedSolomonException when the errors cannot be located. An empty array is rejected up front.
   */
  public void decodeReedSolomon(int twoS, int[] received) throws ReedSolomonException {
    if (received.length == 0) {
      throw new IllegalArgumentException();
    }
    int[] coefficients = received;
    int length = received.length;
    // Leading zeros are dropped so the polynomial's degree is its true degree; for example [0, 0,
    // 5, 3] becomes [5, 3], and an all-zero array becomes [0]. Positions are later mapped against
    // received.length, which stays correct because only high-order terms are removed.
    if (length > 1 && received[0] == 0) {
      // Strip leading zero coefficients
      int firstNonZero;
      for (firstNonZero = 1; firstNonZero < length && received[firstNonZero] == 0; ++firstNonZero) {
      }
      if (firstNonZero == length) {
        coefficients = new int[]{0};
      } else {
        coefficients = new int[length - firstNonZero];
        System.arraycopy(received, firstNonZero, coefficients, 0, coefficients.length);
      }
    }

    // Evaluate the received polynomial at each generator power to get the syndromes
    int[] syndromeCoefficients = new int[twoS];
    boolean noError = true;
    GenericGF genericGF = (GenericGF) this.value;
    // Syndrome i is the polynomial evaluated at the field's exp value for generatorBase + i,
    // stored from the back so that S0 lands at the highest index. Evaluation at 0 is just the
    // constant term, and at 1 it is the XOR of all coefficients because addition is XOR. Any other
    // point uses Horner's rule.
    for (int i = 0; i < twoS; ++i) {
      int point = genericGF.expTable[genericGF.generatorBase + i];
      int evaluation;
      if (point == 0) {
        evaluation = coefficients[coefficients.length - 1];
      } else if (point == 1) {
        evaluation = 0;
        for (int j = 0; j < coefficients.length; ++j) {
          evaluation ^= coefficients[j];
        }
      } else {
        evaluation = coefficients[0];
        for (int j = 1; j < coefficients.length; ++j) {
          evaluation = genericGF.multiply(point, evaluation) ^ coefficients[j];
        }
      }
      syndromeCoefficients[twoS - 1 - i] = evaluation;
      if (evaluation != 0) {
        noError = false;
      }
    }
    // All syndromes zero means received is already a valid codeword, so nothing is changed.
    if (noError) {
      return;
    }

    // Extended Euclidean algorithm for the error locator and evaluator polynomials
    GenericGFPoly syndrome = new GenericGFPoly(genericGF, syndromeCoefficients);
    GenericGFPoly buildMonomial = genericGF.buildMonomial(twoS, 1);
    GenericGFPoly rPoly;
    GenericGFPoly qPoly;
    // The Euclidean loop needs the higher-degree polynomial as the dividend, so x^twoS and the
    // syndrome polynomial are ordered by degree first.
    if (buildMonomial.degree() >= syndrome.degree()) {
      rPoly = syndrome;
      qPoly = buildMonomial;
    } else {
      rPoly = buildMonomial;
      qPoly = syndrome;
    }

    GenericGFPoly tPrevPoly = genericGF.zero;
    GenericGFPoly tPoly = genericGF.one;
    // Stops once the remainder's degree falls below twoS / 2; with twoS = 10 the loop ends when
    // the remainder has degree 4 or less.
    while (rPoly.degree() >= twoS / 2) {
      if (rPoly.isZero()) {
        throw new ReedSolomonException("r_{i-1} was zero");
      }
      GenericGFPoly quotient = genericGF.zero;
      int coefficient = rPoly.coefficient(rPoly.degree());
      int inverse = genericGF.inverse(coefficient);
      // Long division of qPoly by rPoly: each pass cancels the leading term and adds the matching
      // monomial to the quotient.
      while (qPoly.degree() >= rPoly.degree() && !qPoly.isZero()) {
        int degreeDiff = qPoly.degree() - rPoly.degree();
        int scale = genericGF.multiply(qPoly.coefficient(qPoly.degree()), inverse);
        qPoly = qPoly.addOrSubtract(rPoly.multiplyByMonomial(degreeDiff, scale));
        quotient = quotient.addOrSubtract(genericGF.buildMonomial(degreeDiff, scale));
      }

      // tPoly tracks the coefficient that becomes the error locator. The remainder's degree must
      // drop each round, hence the check below.
      GenericGFPoly tPoly2 = quotient.multiply(tPoly).addOrSubtract(tPrevPoly);
      if (qPoly.degree() >= rPoly.degree()) {
        throw new IllegalStateException("Division algorithm failed to reduce polynomial?");
      }
      GenericGFPoly temp = qPoly;
      qPoly = rPoly;
      rPoly = temp;
      tPrevPoly = tPoly;
      tPoly = tPoly2;
    }

    // The locator is scaled by the inverse of its constant term so that sigma(0) = 1, and omega is
    // scaled by the same factor to keep the pair consistent. A zero constant term cannot be
    // normalised and is reported as a failure.
    int k = tPoly.coefficient(0);
    if (k == 0) {
      throw new ReedSolomonException("sigmaTilde(0) was zero");
    }
    k = genericGF.inverse(k);
    GenericGFPoly[] sigmaOmega = new GenericGFPoly[]{tPoly.multiplyByScalar(k), rPoly.multiplyByScalar(k)};
    GenericGFPoly sigma = sigmaOmega[0];
    GenericGFPoly omega = sigmaOmega[1];

    // Error locations are the inverses of the roots of sigma
    int[] errorLocations;
    int numErrors = sigma.degree();
    // With one error sigma is 1 + c·x, whose root is c's inverse, so the error location is c
    // itself and no search is needed.
    if (numErrors == 1) {
      errorLocations = new int[1];
      errorLocations[0] = sigma.coefficient(1);
    } else {
      errorLocations = new int[numErrors];
      int found = 0;

      // Chien search: each nonzero field element is tried as a root, and each root's inverse is an
      // error location. The search stops early once numErrors roots are found, and it fails if
      // fewer turn up than sigma's degree.
      for (int i = 1; i < genericGF.size; i++) {
        if (found >= numErrors) {
          break;
        }
        if (sigma.evaluateAt(i) == 0) {
          errorLocations[found] = genericGF.inverse(i);
          ++found;
        }
      }

      if (found != numErrors) {
        throw new ReedSolomonException("Error locator degree does not match number of roots");
      }
    }

    // Forney's formula for the error magnitudes
    int errorCount = errorLocations.length;
    int[] errorMagnitudes = new int[errorCount];

    for (int i = 0; i < errorCount; ++i) {
      int xiInverse = genericGF.inverse(errorLocations[i]);
      int denominator = 1;

      // Forney's denominator is the product of (1 + Xj·Xi^-1) over the other locations. The bit
      // expression flips the lowest bit of term, which equals adding 1 in a field of
      // characteristic 2.
      for (int j = 0; j < errorCount; ++j) {
        if (i != j) {
          int term = genericGF.multiply(errorLocations[j], xiInverse);
          denominator = genericGF.multiply(denominator, (term & 1) == 0 ? term | 1 : term & -2);
        }
      }

      errorMagnitudes[i] = genericGF.multiply(omega.evaluateAt(xiInverse), genericGF.inverse(denominator));
      // With a nonzero generator base, the magnitude needs one more factor of Xi^-1.
      if (genericGF.generatorBase != 0) {
        errorMagnitudes[i] = genericGF.multiply(errorMagnitudes[i], xiInverse);
      }
    }

    for (int i = 0; i < errorLocations.length; ++i) {
      int lastIndex = received.length - 1;
      int location = errorLocations[i];
      if (location == 0) {
        throw new IllegalArgumentException();
      }
      // A location alpha^e marks the coefficient e places from the end; for example, with 26
      // received symbols and e = 3 the correction goes to index 22. Location 0 has no logarithm,
      // and an exponent beyond the array gives a negative index; both are rejected.
      int position = lastIndex - genericGF.logTable[location];
      if (position < 0) {
        throw new ReedSolomonException("Bad error location");
      }

      // XOR-adding the magnitude cancels the error at that position.
      received[position] = received[position] ^ errorMagnitudes[i];
    }
  }


  /**
   * Forwards to the wrapped Titled and catches any Throwable it throws; the Result values built
   * here are discarded.
   */
  @Override
  public void onShow() {
    try {
      Result.Companion companion = Result.Companion;
      ((Titled) this.value).onShow();
      Result.constructor_impl(Unit.INSTANCE);
    } catch (Throwable throwable) {
      Result.Companion companion = Result.Companion;
      Result.constructor_impl(ResultKt.createFailure(throwable));
    }
  }


  /**
   * Like onShow, failures of the wrapped onHide are caught and dropped.
   */
  @Override
  public void onHide() {
    try {
      Result.Companion companion = Result.Companion;
      ((Titled) this.value).onHide();
      Result.constructor_impl(Unit.INSTANCE);
    } catch (Throwable throwable) {
      Result.Companion companion = Result.Companion;
      Result.constructor_impl(ResultKt.createFailure(throwable));
    }
  }

  /**
   * Parses a Lottie composition, choosing zip, gzip or plain JSON from the content type and the
   * file name; a missing content type counts as JSON. With a cacheKey, the stream is first written
   * to a temporary cache file, parsed from that file and then renamed on success. Without a
   * cacheKey, the stream is parsed directly and null is passed as the cache name.
   */
  public LottieResult parseAnimationStream(Context context, String fileName, InputStream inputStream, String contentType, String cacheKey) throws IOException {
    String resolvedContentType;
    FileExtension fileExtension;
    LottieResult result;
    if (contentType == null) {
      resolvedContentType = "application/json";
    } else {
      resolvedContentType = contentType;
    }
    DatabaseHolder databaseHolder = (DatabaseHolder) this.value;
    // The file name is cut at the first '?' before the extension is checked, so "anim.lottie?v=2"
    // still counts as zip. Zip takes precedence, so gzip is considered only for non-zip input.
    boolean isZip = resolvedContentType.contains("application/zip") || resolvedContentType.contains("application/x-zip") || resolvedContentType.contains("application/x-zip-compressed") || fileName.split("\\?")[0].endsWith(".lottie");
    boolean isGzip = !isZip && (resolvedContentType.contains("application/gzip") || resolvedContentType.contains("application/x-gzip") || fileName.split("\\?")[0].endsWith(".tgs"));

    if (isGzip) {
      com.airbnb.lottie.L.getDefaultAsyncUpdates();
      fileExtension = FileExtension.GZIP;

      if (cacheKey != null) {
        File output = databaseHolder.writeTempCacheFile(fileName, inputStream, fileExtension);
        result = CompositionLoader.fromJsonStream(new GZIPInputStream(new FileInputStream(output)), fileName);
      } else {
        result = CompositionLoader.fromJsonStream(new GZIPInputStream(inputStream), null);
      }
    } else if (!isZip) {
      com.airbnb.lottie.L.getDefaultAsyncUpdates();
      fileExtension = FileExtension.JSON;
      if (cacheKey != null) {
        File output = databaseHolder.writeTempCacheFile(fileName, inputStream, fileExtension);
        result = CompositionLoader.fromJsonStream(new FileInputStream(output.getAbsolutePath()), fileName);
      } else {
        result = CompositionLoader.fromJsonStream(inputStream, null);
      }
    }
    else {
      com.airbnb.lottie.L.getDefaultAsyncUpdates();
      fileExtension = FileExtension.ZIP;
      if (cacheKey != null) {
        File output = databaseHolder.writeTempCacheFile(fileName, inputStream, fileExtension);
        result = CompositionLoader.fromZipStream(context, new ZipInputStream(new FileInputStream(output)), fileName);
      } else {
        result = CompositionLoader.fromZipStream(context, new ZipInputStream(inputStream), null);
      }
    }

    // Move the temporary cache file to its final name once parsing succeeded
    if (cacheKey != null && result.value != null) {
      String f = DatabaseHolder.cacheFileName(fileName, fileExtension, true);
      File temporaryFile = new File(databaseHolder.getCacheDir(), f);
      File cacheFile = new File(temporaryFile.getAbsolutePath().replace(".temp", ""));
      boolean renamed = temporaryFile.renameTo(cacheFile);
      cacheFile.toString();
      com.airbnb.lottie.L.getDefaultAsyncUpdates();

      if (!renamed) {
        LottieLogger.warn("Unable to rename cache file " + temporaryFile.getAbsolutePath() + " to " + cacheFile.getAbsolutePath() + ".");
      }
    }

    return result;
  }

  /**
   * Returns what appendChar collected and empties the buffer, so the same builder can be reused
   * for the next string.
   */
  public String readAndReset() {
    StringBuilder stringBuilder = (StringBuilder) this.value;
    String stringText = stringBuilder.toString();
    stringBuilder.setLength(0);
    return stringText;
  }

  /**
   * Does nothing when the wrapped view is null; otherwise hides the keyboard for the view's window
   * with no flags.
   */
  public void hideSoftInput() {
    View view = (View) this.value;
    if (view != null) {
      ((InputMethodManager) view.getContext().getSystemService("input_method")).hideSoftInputFromWindow(view.getWindowToken(), 0);

    }
  }
  /**
   * Insets the drawing area by left v, top f2, right f3 and bottom f4. The size is packed with
   * width in the high 32 bits and height in the low 32; it shrinks by the summed insets, and the
   * origin moves to (v, f2). For a 100×50 size and insets 10, 5, 20, 5, the new size is 70×40 and
   * the canvas is translated by (10, 5).
   */
  public void updateBounds(float v, float f2, float f3, float f4) {

    PathBuilder scope = (PathBuilder) this.value;
    CanvasDrawScope d = scope.getDrawScope();
    long cs = scope.getSize();
    float f = Float.intBitsToFloat((int) (cs >> 32));
    float verticalTranslation = Float.intBitsToFloat((int) (cs & 0xFFFFFFFFL));
    // Packs the remaining width into the high bits and the remaining height into the low bits
    long toOffset = ((long) Float.floatToRawIntBits(f - (v + f3))) << 32 | (Float.floatToRawIntBits(verticalTranslation - (f2 + f4)) & 0xffffffffL);
    float horizontalTranslation = Float.intBitsToFloat((int) (toOffset >> 32));
    float verticalTranslationx = Float.intBitsToFloat((int) (toOffset & 0xFFFFFFFFL));
    // A negative remaining width or height is reported through Checks.check with this message.
    if (!(horizontalTranslation >= 0.0f && verticalTranslationx >= 0.0f)) {
      Checks.check("Width and height must be greater than or equal to zero");
    }
    scope.setSize(toOffset);
    d.translate(v, f2);
  }

  /**
   * Returns the wrapped Titled's title, or "unknown" if reading it throws.
   */
  @Override
  public String getTitle() {
    Object result;
    try {
      Result.Companion companion = Result.Companion;
      result = ((Titled) this.value).getTitle();
      result = Result.constructor_impl(result);
    } catch (Throwable throwable) {
      Result.Companion companion = Result.Companion;
      result = Result.constructor_impl(ResultKt.createFailure(throwable));
    }

    Throwable failure = Result.exceptionOrNull_impl(result);
    if (failure != null) {
      result = "unknown";
    }

    return (String) result;
  }


  /**
   * Resumes the waiting coroutine with the credential exception as a failure, but only while it is
   * still active, so a cancelled or already resumed continuation is left alone.
   */
  public void resumeWithFailure(Object obj) {
    GetCredentialException exception = (GetCredentialException) obj;
    CancellableContinuationImpl continuation = (CancellableContinuationImpl) this.value;
    if (continuation.isActive()) {
      Result.Companion companion = Result.Companion;
      continuation.resumeWith(Result.constructor_impl(ResultKt.createFailure(exception)));
    }
  }

  /**
   * Success counterpart: resumes the continuation with the CredentialResponse, again only while it
   * is active.
   */
  public void resumeWithSuccess(Object obj) {
    CredentialResponse ok = (CredentialResponse) obj;
    CancellableContinuationImpl continuation = (CancellableContinuationImpl) this.value;
    if (continuation.isActive()) {
      continuation.resumeWith(Result.constructor_impl(ok));
    }
  }


  /**
   * Builds one PointerInputChange per pointer in the event, pairing each current state with the
   * previous state kept by pointer id in the wrapped FragmentSparseArray. That store is updated as
   * the loop runs: pointers still down are recorded for the next call and lifted ones are removed,
   * so a pointer that goes down again later starts without history.
   */
  public ChangeSet buildPointerInputChanges(Database database, AndroidComposeView info) {

    int size = ((ArrayList) database.pointers).size();

    FragmentSparseArray changes = new FragmentSparseArray(size);

    ArrayList pointers = (ArrayList) database.pointers;
    int length = pointers.size();
    int pcount = 0;
    while (pcount < length) {
      PointerRecord pointer = (PointerRecord) pointers.get(pcount);
      long id = pointer.id;
      long beforeDownTime = pointer.uptime;
      long position = pointer.position;
      boolean pressed;
      FragmentSparseArray previousPointers = (FragmentSparseArray) this.value;
      PreviousPointer previous = (PreviousPointer) previousPointers.get(id);

      // A pointer not seen before reports its current time and position as its previous ones, and
      // as not previously pressed. A known pointer's stored screen position is passed through
      // info.M before use.
      if (previous == null) {
        beforeDownTime = pointer.uptime;
        position = pointer.position;
        pressed = false;
      } else {
        position = info.M(previous.positionOnScreen);
        beforeDownTime = previous.uptime;
        pressed = previous.down;
      }
      ArrayList historical = pointer.historical;
      long j = pointer.scrollDelta;
      long k = pointer.originalEventPosition;
      changes.put(id, new PointerInputChange(id, pointer.uptime, pointer.position, pointer.down, pointer.pressure, beforeDownTime, position, pressed, pointer.type, historical, j, k));
      if (pointer.down) {
        long positionOnScreen = pointer.positionOnScreen;
        previousPointers.put(id, new PreviousPointer(pointer.uptime, positionOnScreen, pointer.down));
      }
      else {
        previousPointers.remove(id);
      }
      ++pcount;
    }

    ChangeSet result = new ChangeSet();
    result.changes = changes;
    result.source = database;
    return result;
  }

  /**
   * fromPosition packs x in the high 32 bits and y in the low 32 bits as float bits. Translating
   * to that point, rotating and translating back makes the rotation pivot there instead of at the
   * origin.
   */
  public void rotateAround(float degrees, long fromPosition) {

    CanvasDrawScope d = ((PathBuilder) this.value).getDrawScope();
    float fromPositionx = Float.intBitsToFloat((int) (fromPosition >> 32));
    float fromPositionY = Float.intBitsToFloat((int) (fromPosition & 0xFFFFFFFFL));
    d.translate(fromPositionx, fromPositionY);
    d.rotate(degrees);
    d.translate(-fromPositionx, -fromPositionY);

  }

  /**
   * Uses the same pivot pattern as rotateAround; scaleY and scaleX are handed to scale in that
   * order.
   */
  public void scaleAround(float scaleY, long fromPosition, float scaleX) {
    CanvasDrawScope d = ((PathBuilder) this.value).getDrawScope();
    float fromPositionx = Float.intBitsToFloat((int) (fromPosition >> 32));
    float fromPositionY = Float.intBitsToFloat((int) (fromPosition & 0xFFFFFFFFL));
    d.translate(fromPositionx, fromPositionY);
    d.scale(scaleY, scaleX);
    d.translate(-fromPositionx, -fromPositionY);
  }

  /**
   * A view in edit mode or acting as a text editor takes focus itself; otherwise the currently
   * focused view in its hierarchy is used, falling back to the root's content view. The focus task
   * is posted only when that view's window has focus, so it runs after the current message. A null
   * view does nothing.
   */
  public void requestFocusIfNeeded() {
    View observer = null;
    View ov = (View) this.value;
    if (ov == null) {

    } else {
      if (ov.isInEditMode() || ov.onCheckIsTextEditor()) {

        observer = ov;
        ov.requestFocus();


      } else {
        observer = ov.getRootView().findFocus();
      }

      if (observer == null) {
        observer = ov.getRootView().findViewById(android.R.id.content);
      }
      if (observer != null && observer.hasWindowFocus()) {
        observer.post(new ViewFocusTask(2, observer));
      }

    }
  }

  public void translateCanvas(float horizontal, float vertical) {
    CanvasDrawScope d = ((PathBuilder) this.value).getDrawScope();
    d.translate(horizontal, vertical);

  }

  /**
   * Modifier groups are checked in a fixed order (Ctrl+Shift, then Ctrl, then Shift, then Alt),
   * and only the first group whose modifiers are held is examined. For example, Ctrl+Shift+Left
   * gives SELECT_LEFT_WORD, while Ctrl+Shift+Home matches nothing in the first group and is never
   * tried against the Shift group. Like every other unmatched key, it goes to the wrapped
   * DatabaseHolder's own mapping.
   */
  @Override
  public KeyCommand mapKeyEventToCommand(KeyEvent event) {
    KeyCommand keyCommand = null;
    if (event.isShiftPressed() && event.isCtrlPressed()) {
      long key = NativeKeys.keyOf(event.getKeyCode());
      if (Key.isSame(key, KeyCodes.LEFT)) {
        keyCommand = KeyCommand.SELECT_LEFT_WORD;
      } else {
        if (Key.isSame(key, KeyCodes.RIGHT)) {
          keyCommand = KeyCommand.SELECT_RIGHT_WORD;
        } else {
          if (Key.isSame(key, KeyCodes.UP)) {
            keyCommand = KeyCommand.SELECT_PREV_PARAGRAPH;
          } else {
            if (Key.isSame(key, KeyCodes.DOWN)) {
              keyCommand = KeyCommand.SELECT_NEXT_PARAGRAPH;
            }
          }
        }
      }

    } else if (event.isCtrlPressed()) {
      long key = NativeKeys.keyOf(event.getKeyCode());
      if (Key.isSame(key, KeyCodes.LEFT)) {
        keyCommand = KeyCommand.LEFT_WORD;
      } else if (Key.isSame(key, KeyCodes.RIGHT)) {
        keyCommand = KeyCommand.RIGHT_WORD;
      } else if (Key.isSame(key, KeyCodes.UP)) {
        keyCommand = KeyCommand.PREV_PARAGRAPH;
      } else if (Key.isSame(key, KeyCodes.DOWN)) {
        keyCommand = KeyCommand.NEXT_PARAGRAPH;
      } else if (Key.isSame(key, KeyCodes.BACKSPACE)) {
        keyCommand = KeyCommand.DELETE_PREV_CHAR;
      } else if (Key.isSame(key, KeyCodes.DELETE)) {
        keyCommand = KeyCommand.DELETE_NEXT_WORD;
      } else if (Key.isSame(key, KeyCodes.BACK)) {
        keyCommand = KeyCommand.DELETE_PREV_WORD;
      } else if (Key.isSame(key, KeyCodes.ESCAPE)) {
        keyCommand = KeyCommand.DESELECT;
      }
    } else if (event.isShiftPressed()) {
      long key = NativeKeys.keyOf(event.getKeyCode());
      if (Key.isSame(key, KeyCodes.HOME)) {
        keyCommand = KeyCommand.SELECT_LINE_START;
      } else if (Key.isSame(key, KeyCodes.END)) {
        keyCommand = KeyCommand.SELECT_LINE_END;
      }
    } else if (event.isAltPressed()) {
      long key = NativeKeys.keyOf(event.getKeyCode());
      if (Key.isSame(key, KeyCodes.BACK)) {
        keyCommand = KeyCommand.DELETE_FROM_LINE_START;
      } else if (Key.isSame(key, KeyCodes.DELETE)) {
        keyCommand = KeyCommand.DELETE_TO_LINE_END;
      }
    }

    return keyCommand != null ? keyCommand : ((DatabaseHolder) this.value).mapKeyEventToCommand(event);
  }
  /**
   * Kind 1 instances such as FOLD and HINGE hold a String and print it; every other kind uses
   * Object's default.
   */
  @Override
  public String toString() {
    switch (this.kind) {
      case 1:
        return (String) this.value;
      default:
        return super.toString();
    }
  }
  /**
   * Forwards the flag, together with the wrapped object's Z field, to L on its v0 field.
   */
  public void setVisibleFlag(boolean flag) {
    io.grpc.internal.e vverticalSliderFlow = (io.grpc.internal.e) this.value;
    vverticalSliderFlow.v0.L(vverticalSliderFlow.Z, flag);
  }
  /**
   * General constructor: the caller must pair kind with a value of the type the intended methods
   * cast to, such as kind 2 with a CollectionInfo in createCollectionInfo.
   */
  public DatabaseCallback(Object value, int init) {
    this.kind = init;
    this.value = value;
  }
  /**
   * Fills value from the kind: device quirk lookups for kinds 11, 13 and 27, and fixed objects for
   * 14, 15, 16, 23 and 24. Every other kind gets a StringBuilder with initial capacity 1024 for
   * appendChar and readAndReset. Kind 24's empty FragmentSparseArray is the previous-pointer store
   * that buildPointerInputChanges casts to.
   */
  public DatabaseCallback(int kind) {
    this.kind = kind;
    switch (kind) {
      case 11:
        this.value = DeviceQuirkHolder.quirks.get(SmallDisplaySizeQuirk.class);
        return;
      case 13:
        this.value = DeviceQuirkHolder.quirks.get(ExtraSupportedSurfaceCombinationsQuirk.class);
        return;
      case 14:
        this.value = Alignment.CENTER;
        return;
      case 15:
        this.value = null;
        return;
      case 16:
        Gson gson = new GsonBuilder().create();
        this.value = gson;
        return;
      case 23:
        this.value = new Integer[8];
        return;
      case 24:
        this.value = new FragmentSparseArray(null);
        return;
      case 27:
        this.value = DeviceQuirkHolder.quirks.get(ExtraCroppingQuirk.class);
        return;
      default:
        this.value = new StringBuilder(1024);
        return;
    }
  }

  /**
   * Kind 3 keeps the legacy AE FPS range quirk's a field, or null when the registry has no such
   * quirk.
   */
  public DatabaseCallback(QuirkSet registry) {
    this.kind = 3;
    AeFpsRangeLegacyQuirk aeFpsRangeLegacyQuirk = (AeFpsRangeLegacyQuirk) registry.get(AeFpsRangeLegacyQuirk.class);
    this.value = aeFpsRangeLegacyQuirk == null ? null : aeFpsRangeLegacyQuirk.a;
  }

  /**
   * Kind 6: from SDK 28 the session is wrapped without the handler; below 28 the handler is
   * wrapped alongside it.
   */
  public DatabaseCallback(CameraCaptureSession cameraCaptureSession, Handler handler) {
    this.kind = 6;
    if (Build.VERSION.SDK_INT >= 28) {
      this.value = new CameraSessionApi28(cameraCaptureSession, null);
    } else {
      this.value = new ImmutableList(cameraCaptureSession, new ObjectWrapper(handler));
    }
  }

  /**
   * Kind 9: a system service lookup that throws a RuntimeException or returns no
   * ConnectivityManager falls back to NoOpNetworkMonitor.
   */
  public DatabaseCallback(Context context, NetworkObserver networkObserver) {
    this.kind = 9;
    ConnectivityManager connectivityManager2 = null;
    try {
      Object systemService = context.getSystemService("connectivity");
      ConnectivityManager connectivityManager = systemService instanceof ConnectivityManager ? (ConnectivityManager) systemService : null;

      connectivityManager2 = connectivityManager;
    } catch (RuntimeException ignored) {
    }
    if (connectivityManager2 != null) {
      this.value = new PathBuilder(connectivityManager2, context, networkObserver);
    } else {
      this.value = NoOpNetworkMonitor.INSTANCE;
    }
  }

  public DatabaseCallback(TextView textView) {
    this.kind = 12;
    this.value = new TextViewHelper(textView);
  }

  /**
   * The one object every method works on. Its runtime type depends on the constructor used, and
   * calling a method meant for another type fails at its cast.
   */
  public Object value;
  /**
   * Within this class, only toString reads it.
   */
  public final int kind;

  /**
   * Kind 2 wrapper around a platform CollectionInfo. The arguments are reordered because obtain
   * takes the hierarchical flag before the selection mode.
   */
  public static DatabaseCallback createCollectionInfo(int rowCount, int columnCount, int selectionMode, boolean hierarchical) {
    final DatabaseCallback delegate = new DatabaseCallback(AccessibilityNodeInfo.CollectionInfo.obtain(rowCount, columnCount, hierarchical, selectionMode), 2);
    return delegate;
  }
}

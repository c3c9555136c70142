// Stand-in for the entry point of Google's code scanner (play-services-code-scanner's
// GmsBarcodeScanning), for the host here: the real scanner opens Play services' camera screen, and
// the host has neither a camera nor Play services. This device's scanner reads the code that the
// host holds up to it, the system property scanner.barcode (the start command can set it with
// -Dscanner.barcode=...): each startScan() hands it to the task's success listeners as a Barcode,
// or cancels the task, as a user backing out of the camera screen, when none is given. It comes
// before the real library on the app's class path; the rest of that library stays in use.
package com.google.mlkit.vision.codescanner;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import com.google.android.gms.common.Feature;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.barcode.common.internal.BarcodeSource;
import java.nio.charset.StandardCharsets;

public final class GmsBarcodeScanning {
  private GmsBarcodeScanning() {}

  public static GmsBarcodeScanner getClient(Context context) {
    return new DeviceScanner();
  }

  private static final class DeviceScanner implements GmsBarcodeScanner {
    @Override
    public Task<Barcode> startScan() {
      String code = System.getProperty("scanner.barcode");
      if (code == null || code.isEmpty()) {
        return Tasks.forCanceled();
      }
      return Tasks.forResult(new Barcode(new ScannedCode(code)));
    }

    @Override
    public Feature[] getOptionalFeatures() {
      return new Feature[0];
    }
  }

  /** What the camera read: the code's text alone; no position, format or structured content. */
  private static final class ScannedCode implements BarcodeSource {
    private final String code;

    ScannedCode(String code) {
      this.code = code;
    }

    @Override public String getRawValue() { return code; }
    @Override public String getDisplayValue() { return code; }
    @Override public byte[] getRawBytes() { return code.getBytes(StandardCharsets.UTF_8); }
    @Override public int getFormat() { return Barcode.FORMAT_UNKNOWN; }
    @Override public int getValueType() { return Barcode.TYPE_UNKNOWN; }
    @Override public Rect getBoundingBox() { return null; }
    @Override public Point[] getCornerPoints() { return null; }
    @Override public Barcode.CalendarEvent getCalendarEvent() { return null; }
    @Override public Barcode.ContactInfo getContactInfo() { return null; }
    @Override public Barcode.DriverLicense getDriverLicense() { return null; }
    @Override public Barcode.Email getEmail() { return null; }
    @Override public Barcode.GeoPoint getGeoPoint() { return null; }
    @Override public Barcode.Phone getPhone() { return null; }
    @Override public Barcode.Sms getSms() { return null; }
    @Override public Barcode.UrlBookmark getUrl() { return null; }
    @Override public Barcode.WiFi getWifi() { return null; }
  }
}

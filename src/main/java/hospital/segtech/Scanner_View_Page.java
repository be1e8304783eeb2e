/*
 * Shows a camera preview that decodes QR codes only and returns the first decoded text to the
 * calling activity. The scanner starts in onResume with autofocus and the QR-only format, and
 * stops in onPause, so the camera is held only while the screen is visible. A flash button toggles
 * the torch. handleResult passes the text back unchanged when it Base64-decodes to a JSON object;
 * otherwise it strips the [" and "] markers first. Either way it returns result code 0 and
 * finishes.
 */
package hospital.segtech;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Base64;
import android.util.Log;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import java.util.ArrayList;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

import org.json.JSONObject;

public class Scanner_View_Page extends AppCompatActivity implements ZXingScannerView.ResultHandler {
  private ZXingScannerView mScannerView;
  private boolean flash=false;
  Context context=this;
  String date="";
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_scanner__view__page);
    ButterKnife.bind(this);
    Toolbar toolbar = findViewById(R.id.toolbar);
    setSupportActionBar(toolbar);
    // Needs a "date" extra; without extras getExtras() is null and this throws.
    date= getIntent().getExtras().getString("date");
    mScannerView = findViewById(R.id.scanner_view);
    View view = findViewById(R.id.flash_btn);
    view.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // The torch state is tracked locally: it starts off, and each tap flips it and pushes the
        // new value to the scanner.
        flash=!flash;
        mScannerView.setFlash(flash);
      }
    });
  }


  @Override
  public void onResume() {
    super.onResume();
    mScannerView.setAutoFocus(true);
    // Restricting the scanner to QR_CODE means no other barcode type reaches handleResult.
    ArrayList<BarcodeFormat> formats = new ArrayList<>();
    formats.add(BarcodeFormat.QR_CODE);
    mScannerView.setFormats(formats);
    mScannerView.setResultHandler(this);
    // Start camera on resume
    mScannerView.startCamera();
  }

  @Override
  public void onPause() {
    super.onPause();
    // Stop camera on pause
    mScannerView.stopCamera();
  }

  /**
   * Finishing without setResult hands the caller RESULT_CANCELED with no data.
   */
  @OnClick(R.id.back_button)
  public void onClick(View view) {
    switch (view.getId()){
      case R.id.back_button:
        finish();
        break;
    }

  }
  @Override
  public void handleResult(Result rawResult) {
    String qr_raw_text=rawResult.getText();
    Log.e("handleResult: ",qr_raw_text);

    // Base64-encoded JSON is passed on as scanned; anything else is stripped of its ["..."] wrapper
    try {
      // An invalid Base64 string or non-JSON content throws here, and either case falls to the
      // catch branch.
      new JSONObject(new String(Base64.decode(qr_raw_text,Base64.DEFAULT)));
      Intent data = new Intent();
      data.putExtra("QR", qr_raw_text);
      // 0 is the value of Activity.RESULT_CANCELED, so the caller must read the "QR" extra without
      // checking for RESULT_OK.
      setResult(0, data);
      finish();

    } catch (Exception e1) {
      Intent data = new Intent();
      // For example, ["ABC"] becomes ABC; both replacements apply wherever the markers occur in
      // the text.
      data.putExtra("QR",qr_raw_text.replace("[\"", "").replace("\"]", ""));
      setResult(0, data);
      finish();
    }
  }
}

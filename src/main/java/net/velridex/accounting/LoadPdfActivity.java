/*
 * Downloads the PDF at the intent's PdfUrl extra and shows it page by page, using the PdfName
 * extra as the title. RemotePDFViewPager reports back through the DownloadFile.Listener methods of
 * this activity. Only onSuccess acts: it gets the local file path and only then builds a
 * PDFPagerAdapter for the pager looked up in onCreate. Failure and progress callbacks do nothing,
 * so after a failed download the pager stays empty.
 */
package net.velridex.accounting;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import es.voghdev.pdfviewpager.library.PDFViewPager;
import es.voghdev.pdfviewpager.library.RemotePDFViewPager;
import es.voghdev.pdfviewpager.library.adapter.PDFPagerAdapter;
import es.voghdev.pdfviewpager.library.remote.DownloadFile;

import net.velridex.accounting.utils.StatusBarUtil;

public class LoadPdfActivity extends AppCompatActivity implements DownloadFile.Listener{
    /**
     * Stays null until a download succeeds.
     */
    PDFPagerAdapter adapter;
    PDFViewPager pdfViewPager;
    private TextView tvTitle;
    private String PdfUrl;
    private String PdfName;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_load_pdf);
        StatusBarUtil.transparencyBar(LoadPdfActivity.this);
        StatusBarUtil.setLightStatusBar(LoadPdfActivity.this, true, false);
        // getStringExtra returns null when the extra is absent.
        PdfUrl = getIntent().getStringExtra("PdfUrl");
        pdfViewPager = findViewById(R.id.pdfViewPager);
        tvTitle = findViewById(R.id.tvTitle);
        PdfName = getIntent().getStringExtra("PdfName");
        tvTitle.setText(PdfName);
        LinearLayout layoutBack = findViewById(R.id.layoutBack);
        layoutBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The created object is not stored; its result arrives only through the listener callbacks
        // below.
        new RemotePDFViewPager(this, PdfUrl, LoadPdfActivity.this);
    }

    @Override
    public void onSuccess(String url, String destinationPath) {
        adapter = new PDFPagerAdapter(this, destinationPath);
        pdfViewPager.setAdapter(adapter);
    }

    @Override
    public void onFailure(Exception e) {

    }

    @Override
    public void onProgressUpdate(int progress, int total) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}

// Stand-in for PdfViewPager (es.voghdev.pdfviewpager.library): a PDFViewPager that first downloads the PDF at a URL into the cache dir and reports to a DownloadFile.Listener.
package es.voghdev.pdfviewpager.library;

import android.content.Context;
import android.net.Uri;

import java.io.File;

import es.voghdev.pdfviewpager.library.remote.DownloadFile;

public class RemotePDFViewPager extends PDFViewPager {
    public RemotePDFViewPager(Context context, String pdfUrl, DownloadFile.Listener listener) {
        super(context);
        String name = Uri.parse(pdfUrl).getLastPathSegment();
        if (name == null || name.isEmpty()) {
            name = "download.pdf";
        }
        File destination = new File(context.getCacheDir(), name.replace('/', '_'));
        new DownloadFile(listener).download(pdfUrl, destination.getAbsolutePath());
    }
}

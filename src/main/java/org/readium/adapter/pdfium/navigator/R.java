package org.readium.adapter.pdfium.navigator;

public final class R {
    private R() {
    }
}

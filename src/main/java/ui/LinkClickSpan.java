package ui;

import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;

import core.Unit;

import functions.ClickCallback;

import app.charge.Checks;

/**
 * A clickable span that passes the wrapped URL span's address to a callback.
 */
public final class LinkClickSpan extends ClickableSpan {
    public final ClickCallback<String, Unit> onLinkClick;
    public final URLSpan span;

    public LinkClickSpan(ClickCallback<? super String, Unit> onLinkClick, URLSpan span) {
        this.onLinkClick = (ClickCallback<String, Unit>) onLinkClick;
        this.span = span;
    }

    @Override
    public final void onClick(View view) {
        Checks.checkParameterNotNull(view, "view");
        ClickCallback<String, Unit> onLinkClick = this.onLinkClick;
        String url = span.getURL();
        // A null URL fails at this check, so the callback never sees null.
        Checks.checkExpressionNotNull(url, "span.url");
        onLinkClick.invoke(url);
    }
}

/*
 * Clickable span that hands the URL of a wrapped URLSpan to a callback when tapped, instead of
 * letting the URLSpan handle the click.
 */
package ui;

import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class LinkClickSpan extends ClickableSpan {
    public final Function1<String, Unit> onLinkClick;
    public final URLSpan span;

    public LinkClickSpan(Function1<? super String, Unit> onLinkClick, URLSpan span) {
        // Unchecked cast from the wildcard type; the callback is only ever given Strings.
        this.onLinkClick = (Function1<String, Unit>) onLinkClick;
        this.span = span;
    }

    @Override
    public final void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        Function1<String, Unit> onLinkClick = this.onLinkClick;
        String url = span.getURL();
        // Throws if the wrapped span has no URL, so the callback never receives null.
        Intrinsics.checkExpressionValueIsNotNull(url, "span.url");
        onLinkClick.invoke(url);
    }
}

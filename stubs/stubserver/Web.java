package stubserver;

// Part of the stand-in for the app's own backend server (not available here): the web side that
// the seed's links name. seed.json writes them under https://web.example; the server puts its own
// address there when it loads the seed, and answers them here:
//   GET /p/<name>.html                  a small page titled <name>
//   GET|POST /p/charge_register.html?key=  the credit card registration page of the member the key
//                                        names (the top-up's key); its form's POST (cardno) registers the card,
//                                        and the completion links back to the app's top-up (charge_index)
//   GET /p/ucs.html                     the UCS card's page, whose link goes back to the app's confirmation (ucsshift_conf)
//   GET /img/barcode.png?cardno=<no>    the card's barcode (CODE_128 of the number, made with zxing)
//   GET /img/cardno.png?cardno=<no>     the card's number, written in groups of four
//   GET /img/<name>.png                 a plain image; the card's (card[_h][@2x].png, charge_credit.png)
//                                        card-shaped

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.Code128Writer;
import com.sun.net.httpserver.HttpExchange;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

final class Web {
    static final String SEED_BASE = "https://web.example";

    private Web() {}

    /** The seed's text with its web links (plain and URL-encoded) moved to base. */
    static String rebase(String seed, String base) {
        return seed.replace(SEED_BASE, base)
                .replace(URLEncoder.encode(SEED_BASE, StandardCharsets.UTF_8), URLEncoder.encode(base, StandardCharsets.UTF_8));
    }

    static boolean serves(String path) {
        return path.startsWith("p/") || path.startsWith("img/");
    }

    static void serve(HttpExchange ex, J.Req r, Store st) throws IOException {
        String name = r.path.substring(r.path.lastIndexOf('/') + 1);
        if (name.equals("charge_register.html") && r.s("key") != null) {
            String text;
            synchronized (st) {
                Store.Member m = st.members.get(st.creditKeys.get(r.s("key")));
                String card = r.s("cardno");
                if (m != null && "POST".equals(ex.getRequestMethod()) && card != null && card.matches("\\d{14,16}")) m.credit = true;
                text = m == null ? "<p>このページは使えません</p>" : m.credit ? "<p>クレジットカードを登録しました</p><p><a href=\"majicaapp://movepage?name=charge_index\">チャージへ</a></p>"
                        : "<form method=\"post\"><input name=\"cardno\" inputmode=\"numeric\"><button>登録する</button></form>";
            }
            send(ex, "text/html; charset=utf-8", ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>charge_register</title></head><body>"
                    + text + "</body></html>").getBytes(StandardCharsets.UTF_8));
            return;
        }
        if (r.path.startsWith("p/")) {
            String title = name.replaceFirst("\\.html$", "");
            send(ex, "text/html; charset=utf-8", ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title
                    + "</title></head><body><h1>" + title + "</h1>" + (title.equals("ucs")
                    ? "<p><a href=\"majicaapp://movepage?name=ucsshift_conf\">連携へ進む</a></p>" : "") + "</body></html>").getBytes(StandardCharsets.UTF_8));
            return;
        }
        BufferedImage img;
        if (name.equals("barcode.png") && r.s("cardno") != null) {
            BitMatrix m = new Code128Writer().encode(r.s("cardno"), BarcodeFormat.CODE_128, 600, 160);
            img = new BufferedImage(m.getWidth(), m.getHeight(), BufferedImage.TYPE_INT_RGB);
            for (int y = 0; y < m.getHeight(); y++)
                for (int x = 0; x < m.getWidth(); x++) img.setRGB(x, y, m.get(x, y) ? 0x000000 : 0xFFFFFF);
        } else if (name.equals("cardno.png") && r.s("cardno") != null) {
            img = new BufferedImage(600, 60, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = img.createGraphics();
            g.setColor(Color.WHITE);
            g.fillRect(0, 0, 600, 60);
            g.setColor(Color.BLACK);
            g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON);
            g.setFont(new Font(Font.MONOSPACED, Font.PLAIN, 40));
            String no = r.s("cardno").replaceAll("(.{4})(?!$)", "$1 ");
            g.drawString(no, (600 - g.getFontMetrics().stringWidth(no)) / 2, 44);
            g.dispose();
        } else {
            boolean card = name.matches("card(_h)?(@2x)?\\.png|charge_credit\\.png");
            int w = card ? 320 : 160, h = card ? 202 : 24;
            img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
            for (int y = 0; y < h; y++) for (int x = 0; x < w; x++) img.setRGB(x, y, card ? 0x3F6FB0 : 0xD0D8E0);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        send(ex, "image/png", out.toByteArray());
    }

    private static void send(HttpExchange ex, String type, byte[] b) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, b.length);
        try (OutputStream out = ex.getResponseBody()) { out.write(b); }
    }
}

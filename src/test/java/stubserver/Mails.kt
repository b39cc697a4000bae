package stubserver

/** Test helper: [n] more mails for the member with phone [tel], added as the server's own events add theirs (newest first). */
fun StubServer.addMails(tel: String, n: Int) = synchronized(st) { (1..n).forEach { st.message(st.byTel(tel), "お知らせ", "お知らせ $it") } }

package stubserver

/** Test helper: one more timeline item for the store of the seed's item [id] alone (a copy of it with [message]), published after the others. */
fun StubServer.publishTimelineItem(id: Int, message: String) = synchronized(st) {
    val items = st.seed.getAsJsonArray("timeline")
    items.add(items.map { it.asJsonObject }.single { it["id"].asInt == id }.deepCopy().apply { addProperty("id", items.size() + 1); addProperty("message", message) })
}

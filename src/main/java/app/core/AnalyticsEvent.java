/*
 * Holds one analytics event as an immutable value with 25 numbered fields and converts it to and
 * from a tagged binary stream through EventAdapter. A Builder collects the fields, and its build()
 * produces an event only when type, name and time are all set; equals, hashCode and the adapter
 * rely on those three being non-null. EventAdapter's c reads tags into a Builder and ends by
 * calling build(), while its b and f walk the fields in declaration order, skipping null optional
 * fields and always passing values as a list. hashCode stores its result in b after the first
 * computation.
 */
package app.core;

import java.util.List;
import proto.ProtoWriter;

public final class AnalyticsEvent extends Message<AnalyticsEvent, AnalyticsEvent.Builder> {
  /**
   * Single adapter instance handed to the superclass by every constructed event; its c method
   * reads events, its f method writes them and its b method sums per-field terms.
   */
  public static final EventAdapter ADAPTER = new EventAdapter();

  /**
   * 1:
   */
  public final EventType type;

  /**
   * 2:
   */
  public final String name;

  /**
   * 3:
   */
  public final Long time;

  /**
   * 19:
   */
  public final Long systemTime;

  /**
   * 20:
   */
  public final String instanceId;

  /**
   * 21:
   */
  public final Long elapsedRealtime;

  /**
   * 4:
   */
  public final Long duration;

  /**
   * 5:
   */
  public final EventInfo info;

  /**
   * 6:
   */
  public final AppInfo app;

  /**
   * 7:
   */
  public final UserInfo user;

  /**
   * 8:
   */
  public final Integer sessionSeq;

  /**
   * 9:
   */
  public final Integer eventSeq;

  /**
   * 10:
   */
  public final EventPrev eventPrev;

  /**
   * 11:
   */
  public final Purchase purchase;

  /**
   * 12:
   */
  public final String exception;

  /**
   * 13:
   */
  public final String metaBase;

  /**
   * 18:
   */
  public final EventMeta meta;

  /**
   * 14:
   */
  public final String category;

  /**
   * 15:
   */
  public final String p1;

  /**
   * 16:
   */
  public final String p2;

  /**
   * 17:
   */
  public final List<EventValue> values;

  /**
   * 22:
   */
  public final String dimensions;

  /**
   * 23:
   */
  public final Integer count;

  /**
   * 24:
   */
  public final Long firstTime;

  /**
   * 25:
   */
  public final Long lastTime;

  /**
   * Callers must pass non-null type, name and time, because equals, hashCode and toString use them
   * without null checks; Builder.build is the path that enforces this rule.
   */
  public AnalyticsEvent(EventType type, String name, Long time, Long systemTime,
      String instanceId, Long elapsedRealtime, Long duration, EventInfo info, AppInfo app,
      UserInfo user, Integer sessionSeq, Integer eventSeq, EventPrev eventPrev, Purchase purchase,
      String exception, String metaBase, EventMeta meta, String category, String p1, String p2,
      ValueBuffer values, String dimensions, Integer count, Long firstTime, Long lastTime,
      ByteString unknownFields) {
    super(ADAPTER, unknownFields);
    this.type = type;
    this.name = name;
    this.time = time;
    this.systemTime = systemTime;
    this.instanceId = instanceId;
    this.elapsedRealtime = elapsedRealtime;
    this.duration = duration;
    this.info = info;
    this.app = app;
    this.user = user;
    this.sessionSeq = sessionSeq;
    this.eventSeq = eventSeq;
    this.eventPrev = eventPrev;
    this.purchase = purchase;
    this.exception = exception;
    this.metaBase = metaBase;
    this.meta = meta;
    this.category = category;
    this.p1 = p1;
    this.p2 = p2;
    // values is the only field not stored as passed: the buffer goes through Internal.a with its
    // field name, and equals, hashCode and toString then use the result without null checks.
    this.values = Internal.a("values", values);
    this.dimensions = dimensions;
    this.count = count;
    this.firstTime = firstTime;
    this.lastTime = lastTime;
  }

  /**
   * Compares a() first, then the three required fields with plain equals calls, which works
   * because build() never leaves them null; every optional field goes through Internal.d, and
   * values is compared as a list, so two events whose fields match but whose a() results differ
   * are unequal.
   */
  @Override
  public boolean equals(Object other) {
    if (other == this) return true;
    if (!(other instanceof AnalyticsEvent)) return false;
    AnalyticsEvent o = (AnalyticsEvent) other;
    return a().equals(o.a())
        && type.equals(o.type)
        && name.equals(o.name)
        && time.equals(o.time)
        && Internal.d(systemTime, o.systemTime)
        && Internal.d(instanceId, o.instanceId)
        && Internal.d(elapsedRealtime, o.elapsedRealtime)
        && Internal.d(duration, o.duration)
        && Internal.d(info, o.info)
        && Internal.d(app, o.app)
        && Internal.d(user, o.user)
        && Internal.d(sessionSeq, o.sessionSeq)
        && Internal.d(eventSeq, o.eventSeq)
        && Internal.d(eventPrev, o.eventPrev)
        && Internal.d(purchase, o.purchase)
        && Internal.d(exception, o.exception)
        && Internal.d(metaBase, o.metaBase)
        && Internal.d(meta, o.meta)
        && Internal.d(category, o.category)
        && Internal.d(p1, o.p1)
        && Internal.d(p2, o.p2)
        && values.equals(o.values)
        && Internal.d(dimensions, o.dimensions)
        && Internal.d(count, o.count)
        && Internal.d(firstTime, o.firstTime)
        && Internal.d(lastTime, o.lastTime);
  }

  /**
   * Each field multiplies the running total by 37 and adds its own hash, with 0 for a null
   * optional field: if a() hashes to 1, type to 2 and name to 3, the first steps give 1, then
   * 1*37+2=39, then 39*37+3=1446.
   */
  @Override
  public int hashCode() {
    int result = b;
    // 0 doubles as the not-yet-computed marker, so an event whose real hash is 0 is recomputed on
    // every call.
    if (result == 0) {
      result = a().hashCode();
      result = result * 37 + type.hashCode();
      result = result * 37 + name.hashCode();
      result = result * 37 + time.hashCode();
      result = result * 37 + (systemTime != null ? systemTime.hashCode() : 0);
      result = result * 37 + (instanceId != null ? instanceId.hashCode() : 0);
      result = result * 37 + (elapsedRealtime != null ? elapsedRealtime.hashCode() : 0);
      result = result * 37 + (duration != null ? duration.hashCode() : 0);
      result = result * 37 + (info != null ? info.hashCode() : 0);
      result = result * 37 + (app != null ? app.hashCode() : 0);
      result = result * 37 + (user != null ? user.hashCode() : 0);
      result = result * 37 + (sessionSeq != null ? sessionSeq.hashCode() : 0);
      result = result * 37 + (eventSeq != null ? eventSeq.hashCode() : 0);
      result = result * 37 + (eventPrev != null ? eventPrev.hashCode() : 0);
      result = result * 37 + (purchase != null ? purchase.hashCode() : 0);
      result = result * 37 + (exception != null ? exception.hashCode() : 0);
      result = result * 37 + (metaBase != null ? metaBase.hashCode() : 0);
      result = result * 37 + (meta != null ? meta.hashCode() : 0);
      result = result * 37 + (category != null ? category.hashCode() : 0);
      result = result * 37 + (p1 != null ? p1.hashCode() : 0);
      result = result * 37 + (p2 != null ? p2.hashCode() : 0);
      result = result * 37 + values.hashCode();
      result = result * 37 + (dimensions != null ? dimensions.hashCode() : 0);
      result = result * 37 + (count != null ? count.hashCode() : 0);
      result = result * 37 + (firstTime != null ? firstTime.hashCode() : 0);
      result = result * 37 + (lastTime != null ? lastTime.hashCode() : 0);
      b = result;
    }
    return result;
  }

  /**
   * Required fields are printed unconditionally, optional fields only when non-null, and values
   * only when non-empty.
   */
  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append(", type=").append(type);
    builder.append(", name=").append(name);
    builder.append(", time=").append(time);
    if (systemTime != null) builder.append(", systemTime=").append(systemTime);
    if (instanceId != null) builder.append(", instanceId=").append(instanceId);
    if (elapsedRealtime != null) builder.append(", elapsedRealtime=").append(elapsedRealtime);
    if (duration != null) builder.append(", duration=").append(duration);
    if (info != null) builder.append(", info=").append(info);
    if (app != null) builder.append(", app=").append(app);
    if (user != null) builder.append(", user=").append(user);
    // sessionSeq is labelled xxx_session_seq in this text, unlike the other fields, which are
    // printed under their field names.
    if (sessionSeq != null) builder.append(", xxx_session_seq=").append(sessionSeq);
    if (eventSeq != null) builder.append(", eventSeq=").append(eventSeq);
    if (eventPrev != null) builder.append(", eventPrev=").append(eventPrev);
    if (purchase != null) builder.append(", purchase=").append(purchase);
    if (exception != null) builder.append(", exception=").append(exception);
    if (metaBase != null) builder.append(", metaBase=").append(metaBase);
    if (meta != null) builder.append(", meta=").append(meta);
    if (category != null) builder.append(", category=").append(category);
    if (p1 != null) builder.append(", p1=").append(p1);
    if (p2 != null) builder.append(", p2=").append(p2);
    if (!values.isEmpty()) builder.append(", values=").append(values);
    if (dimensions != null) builder.append(", dimensions=").append(dimensions);
    if (count != null) builder.append(", count=").append(count);
    if (firstTime != null) builder.append(", firstTime=").append(firstTime);
    if (lastTime != null) builder.append(", lastTime=").append(lastTime);
    // Every entry starts with ", ", so replacing the first two characters with "Event{" drops the
    // leading separator: an event with type APP, name open and time 5 prints as Event{type=APP,
    // name=open, time=5}.
    return builder.replace(0, 2, "Event{").append('}').toString();
  }

  /**
   * Mutable collector whose public fields are assigned directly, by callers or by EventAdapter.c
   * while decoding; a field left null means absent, which build() accepts for every field except
   * type, name and time.
   */
  public static final class Builder extends Message.MessageBuilder<AnalyticsEvent, Builder> {
    public EventType type;

    public String name;

    public Long time;

    public Long systemTime;

    public String instanceId;

    public Long elapsedRealtime;

    public Long duration;

    public EventInfo info;

    public AppInfo app;

    public UserInfo user;

    public Integer sessionSeq;

    public Integer eventSeq;

    public EventPrev eventPrev;

    public Purchase purchase;

    public String exception;

    public String metaBase;

    public EventMeta meta;

    public String category;

    public String p1;

    public String p2;

    /**
     * Final and created with the Builder, so decoding appends tag-17 entries to this one buffer
     * rather than replacing it, and build() hands this same buffer to the constructor.
     */
    public final ValueBuffer values = Internal.b();

    public String dimensions;

    public Integer count;

    public Long firstTime;

    public Long lastTime;

    /**
     * Returns an event only when type, name and time are all non-null, with a() passed as the
     * unknownFields argument; otherwise it hands the three values and their names to Internal.c,
     * and if that call returns, throw null raises a NullPointerException, so build never yields an
     * event missing a required field.
     */
    public AnalyticsEvent build() {
      if (type != null && name != null && time != null) {
        return new AnalyticsEvent(type, name, time, systemTime, instanceId, elapsedRealtime, duration, info, app, user, sessionSeq, eventSeq, eventPrev, purchase, exception, metaBase, meta, category, p1, p2, values, dimensions, count, firstTime, lastTime, a());
      }
      Internal.c(type, "type", name, "name", time, "time");
      throw null;
    }
  }

  /**
   * In b and f, ProtoAdapter.k is used for every String field, ProtoAdapter.g for every Long and
   * ProtoAdapter.e for every Integer, while message fields use the adapter held by their own type.
   */
  public static final class EventAdapter extends ProtoAdapter<AnalyticsEvent> {
    public EventAdapter() {
      super(3, AnalyticsEvent.class);
    }

    /**
     * Adds one term per field, giving each adapter the field's number and value; the three
     * required fields always contribute, null optional fields add 0, values always goes through
     * the list adapter from EventValue.e.d() even when empty, and value.a().q() is added last.
     */
    @Override
    public int b(AnalyticsEvent value) {
      return EventType.f.a(1, value.type)
          + ProtoAdapter.k.a(2, value.name)
          + ProtoAdapter.g.a(3, value.time)
          + (value.systemTime != null ? ProtoAdapter.g.a(19, value.systemTime) : 0)
          + (value.instanceId != null ? ProtoAdapter.k.a(20, value.instanceId) : 0)
          + (value.elapsedRealtime != null ? ProtoAdapter.g.a(21, value.elapsedRealtime) : 0)
          + (value.duration != null ? ProtoAdapter.g.a(4, value.duration) : 0)
          + (value.info != null ? EventInfo.a2.a(5, value.info) : 0)
          + (value.app != null ? AppInfo.h.a(6, value.app) : 0)
          + (value.user != null ? UserInfo.i2.a(7, value.user) : 0)
          + (value.sessionSeq != null ? ProtoAdapter.e.a(8, value.sessionSeq) : 0)
          + (value.eventSeq != null ? ProtoAdapter.e.a(9, value.eventSeq) : 0)
          + (value.eventPrev != null ? EventPrev.f.a(10, value.eventPrev) : 0)
          + (value.purchase != null ? Purchase.X.a(11, value.purchase) : 0)
          + (value.exception != null ? ProtoAdapter.k.a(12, value.exception) : 0)
          + (value.metaBase != null ? ProtoAdapter.k.a(13, value.metaBase) : 0)
          + (value.meta != null ? EventMeta.f.a(18, value.meta) : 0)
          + (value.category != null ? ProtoAdapter.k.a(14, value.category) : 0)
          + (value.p1 != null ? ProtoAdapter.k.a(15, value.p1) : 0)
          + (value.p2 != null ? ProtoAdapter.k.a(16, value.p2) : 0)
          + EventValue.e.d().a(17, value.values)
          + (value.dimensions != null ? ProtoAdapter.k.a(22, value.dimensions) : 0)
          + (value.count != null ? ProtoAdapter.e.a(23, value.count) : 0)
          + (value.firstTime != null ? ProtoAdapter.g.a(24, value.firstTime) : 0)
          + (value.lastTime != null ? ProtoAdapter.g.a(25, value.lastTime) : 0)
          + value.a().q();
    }

    /**
     * Writes fields in declaration order, so numbers run 1, 2, 3, 19, 20, 21, 4 and so on rather
     * than ascending; c dispatches on each tag and does not depend on this order. Null optional
     * fields are left out, while required fields and values are always passed to their adapters,
     * and writer.f(value.a()) follows all known fields.
     */
    @Override
    public void f(ProtoWriter writer, AnalyticsEvent value) {
      EventType.f.e(writer, 1, value.type);
      ProtoAdapter.k.e(writer, 2, value.name);
      ProtoAdapter.g.e(writer, 3, value.time);
      if (value.systemTime != null) ProtoAdapter.g.e(writer, 19, value.systemTime);
      if (value.instanceId != null) ProtoAdapter.k.e(writer, 20, value.instanceId);
      if (value.elapsedRealtime != null) ProtoAdapter.g.e(writer, 21, value.elapsedRealtime);
      if (value.duration != null) ProtoAdapter.g.e(writer, 4, value.duration);
      if (value.info != null) EventInfo.a2.e(writer, 5, value.info);
      if (value.app != null) AppInfo.h.e(writer, 6, value.app);
      if (value.user != null) UserInfo.i2.e(writer, 7, value.user);
      if (value.sessionSeq != null) ProtoAdapter.e.e(writer, 8, value.sessionSeq);
      if (value.eventSeq != null) ProtoAdapter.e.e(writer, 9, value.eventSeq);
      if (value.eventPrev != null) EventPrev.f.e(writer, 10, value.eventPrev);
      if (value.purchase != null) Purchase.X.e(writer, 11, value.purchase);
      if (value.exception != null) ProtoAdapter.k.e(writer, 12, value.exception);
      if (value.metaBase != null) ProtoAdapter.k.e(writer, 13, value.metaBase);
      if (value.meta != null) EventMeta.f.e(writer, 18, value.meta);
      if (value.category != null) ProtoAdapter.k.e(writer, 14, value.category);
      if (value.p1 != null) ProtoAdapter.k.e(writer, 15, value.p1);
      if (value.p2 != null) ProtoAdapter.k.e(writer, 16, value.p2);
      EventValue.e.d().e(writer, 17, value.values);
      if (value.dimensions != null) ProtoAdapter.k.e(writer, 22, value.dimensions);
      if (value.count != null) ProtoAdapter.e.e(writer, 23, value.count);
      if (value.firstTime != null) ProtoAdapter.g.e(writer, 24, value.firstTime);
      if (value.lastTime != null) ProtoAdapter.g.e(writer, 25, value.lastTime);
      writer.f(value.a());
    }

    /**
     * Reads tags until reader.d() returns -1, fills a fresh Builder and then calls build(), so
     * input lacking a usable tag 1, 2 or 3 ends in build()'s failure path instead of a partial
     * event. A repeated scalar tag overwrites the earlier value.
     */
    @Override
    public AnalyticsEvent c(ProtoReader reader) {
      Builder builder = new Builder();
      long token = reader.a();
      int tag;
      while ((tag = reader.d()) != -1) {
        switch (tag) {
          case 1: {
            try {
              int rawType = reader.f();
              EventType type;
              // Only raw values 0 to 3 map to a constant; any other number, say 7, leaves type
              // null, which throws EnumDecodeException, and after the catch builder.type is still
              // unset, so build() fails unless a later tag 1 carries a known value.
              if (rawType == 0) {
                type = EventType.APP;
              } else if (rawType == 1) {
                type = EventType.CAMPAIGN;
              } else if (rawType == 2) {
                type = EventType.CUSTOM;
              } else if (rawType == 3) {
                type = EventType.USAGES;
              } else {
                type = null;
              }
              if (type == null) {
                throw new ProtoAdapter.EnumDecodeException(rawType, EventType.class);
              }
              builder.type = type;
            } catch (ProtoAdapter.EnumDecodeException e) {
              // Unrecognized values are kept as unknown fields.
              builder.b(tag, 1, (long) e.a);
            }
            break;
          }
          case 2: builder.name = ProtoAdapter.k.c(reader); break;
          // Long fields are read through reader.g() and Integer fields through reader.f()
          // directly, not through ProtoAdapter.g and ProtoAdapter.e as on the write side.
          case 3: builder.time = reader.g(); break;
          case 19: builder.systemTime = reader.g(); break;
          case 20: builder.instanceId = ProtoAdapter.k.c(reader); break;
          case 21: builder.elapsedRealtime = reader.g(); break;
          case 4: builder.duration = reader.g(); break;
          case 5: builder.info = EventInfo.a2.c(reader); break;
          case 6: builder.app = AppInfo.h.c(reader); break;
          case 7: builder.user = UserInfo.i2.c(reader); break;
          case 8: builder.sessionSeq = reader.f(); break;
          case 9: builder.eventSeq = reader.f(); break;
          case 10: builder.eventPrev = EventPrev.f.c(reader); break;
          case 11: builder.purchase = Purchase.X.c(reader); break;
          case 12: builder.exception = ProtoAdapter.k.c(reader); break;
          case 13: builder.metaBase = ProtoAdapter.k.c(reader); break;
          case 18: builder.meta = EventMeta.f.c(reader); break;
          case 14: builder.category = ProtoAdapter.k.c(reader); break;
          case 15: builder.p1 = ProtoAdapter.k.c(reader); break;
          case 16: builder.p2 = ProtoAdapter.k.c(reader); break;
          // Appends instead of assigning, so every tag-17 record is kept, in arrival order.
          case 17: builder.values.add(EventValue.e.c(reader)); break;
          case 22: builder.dimensions = ProtoAdapter.k.c(reader); break;
          case 23: builder.count = reader.f(); break;
          case 24: builder.firstTime = reader.g(); break;
          case 25: builder.lastTime = reader.g(); break;
          // Any tag not listed above is read with the adapter chosen for the reader's current
          // encoding reader.h, then passed to builder.b with that tag and encoding, the same call
          // the enum catch uses.
          default: {
            int fieldEncoding = reader.h;
            Object value = androidx.activity.result.e_2.a(fieldEncoding).c(reader);
            builder.b(tag, fieldEncoding, value);
          }
        }
      }
      // Gives back the token taken from reader.a() before the loop; it runs after the last tag is
      // consumed and before build().
      reader.c(token);
      return builder.build();
    }
  }
}

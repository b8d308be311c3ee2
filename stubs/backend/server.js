/*
 * Stand-in for the app's own backend: the REST API (https://api.myapp.example, the Retrofit
 * interfaces in src/main/java/app/network/api) and the realtime socket.io server
 * (https://sockets.example, src/main/java/app/socket). Both are served on one loopback port, with
 * Cloudinary's CDN for the app's photos (kept in memory, see "media" below).
 * All state is kept in memory and every answer is computed from the requests received so far;
 * the starting data (FAQs, travel locations, places, groups, join tokens, limits) is read from
 * data.json beside this file.
 *
 * Start:  node stubs/backend/server.js     (after `npm install` in stubs/backend)
 *         listens on 127.0.0.1:$PORT (default 8080); point both the REST base URL and the socket
 *         URL of the app at http://127.0.0.1:<port> (http://10.0.2.2:<port> from an emulator).
 * Env:    PORT, DATA (another data file), MAINTENANCE=1 (every REST call answers 503).
 * Socket: socket.io 2.x (Engine.IO 3 / socket.io protocol 4), as spoken by the
 *         io.socket:socket.io-client 1.0.x Java client.
 *
 * Wire rules the client relies on: every success is HTTP 200 with a JSON body; every error is
 * {"message": "..."} (401 invalid-access-token, 403 expired-access-token / client-upgrade-required,
 * 503 server-down); dates are epoch milliseconds; `x-access-token` on every call but POST /users
 * (and GET /jointoken, which runs before sign-up). Chats are end-to-end encrypted by the clients:
 * the server only stores and forwards `ebody`/`key` and hands out the senders' public keys.
 * Purchases are never verified here (validated is always false).
 */
'use strict';
const http = require('http');
const fs = require('fs');
const path = require('path');
const crypto = require('crypto');
const express = require('express');
const socketIo = require('socket.io');

const PORT = Number(process.env.PORT || 8080);
const DATA = JSON.parse(fs.readFileSync(process.env.DATA || path.join(__dirname, 'data.json'), 'utf8'));
const C = DATA.config;
const MIN = 60e3, HOUR = 60 * MIN, DAY = 24 * HOUR;

// Interaction states of a link (PeopleInteractiveState in the client)
const NEARBY = 0, HI_UNREAD = 1, HI_READ = 2, CONV_UNREAD = 3, CONV_READ_REPLY = 4, CONV_READ_INITIATE = 5,
  REMOVED = 6, BLOCKED = 10;
const HI = [HI_UNREAD, HI_READ], CONV = [CONV_UNREAD, CONV_READ_REPLY, CONV_READ_INITIATE];
const CALL_TYPES = ['call-requested', 'call-established', 'voice-call-requested', 'voice-call-established',
  'video-call-requested', 'video-call-established'];
// Chat types that are relayed but do not count as conversation activity
const SILENT_TYPES = ['call_signal', 'recall', 'system'];

// ---------------------------------------------------------------------------------------------
// State
// ---------------------------------------------------------------------------------------------
const users = new Map();          // userId -> user record
const tokens = new Map();         // access token -> userId
const codes = new Map();          // support/referral code -> userId
const links = new Map();          // "a>b" -> a's side of the link toward b
const sentChats = new Map();      // message_id -> {from, to}, to check recalls
const faqViews = new Map();       // key_id -> views
const feedback = [], reports = [], purchases = [];
const groups = new Map(DATA.groups.map(g => [g.id,
  { ...g, messages: [], votes: new Map(), members: new Map(), reported: new Map() }]));
let nextVerifyId = 1;

let lastStamp = 0;
const stamp = () => (lastStamp = Math.max(Date.now(), lastStamp + 1)); // unique, increasing ms
const newId = (bytes = 12) => crypto.randomBytes(bytes).toString('hex');
const pick = list => list[crypto.randomInt(list.length)];

class ApiError extends Error {
  constructor(status, message) { super(message); this.status = status; }
}
const fail = (status, message) => { throw new ApiError(status, message); };
const int = v => (v === undefined || v === null || v === '' ? null : Number.isInteger(Number(v)) ? Number(v) : NaN);
const clamp = (v, lo, hi) => Math.min(hi, Math.max(lo, v));

function text(v, field, max = 500) {
  if (v === null) return null;
  if (typeof v !== 'string') fail(400, `invalid-${field}`);
  if (v.length > max) fail(400, `${field}-too-long`);
  return v.trim();
}
function checkName(v) {
  if (typeof v !== 'string' || !v.trim() || v.trim().length > C.name_max_length) fail(400, 'invalid-name');
  return v.trim();
}
function checkAge(v) {
  const a = int(v);
  if (!Number.isInteger(a) || a < C.min_age || a > C.max_age) fail(400, 'invalid-age');
  return a;
}
function checkGender(v) {
  if (!C.genders.includes(v)) fail(400, 'invalid-gender');
  return v;
}
function parseSeeking(v) {
  const list = Array.isArray(v) ? v : typeof v === 'string' ? v.split(',') : null;
  if (!list) fail(400, 'invalid-seeking');
  const out = [...new Set(list.map(s => String(s).trim()).filter(Boolean))];
  out.forEach(checkGender);
  return out;
}
function olderVersion(version, min) { // "android-2.12.1" < "android-2.0.0" ?
  const nums = s => (String(s).match(/(\d+)\.(\d+)\.(\d+)/) || []).slice(1).map(Number);
  const a = nums(version), b = nums(min);
  if (a.length !== 3 || b.length !== 3) return false;
  for (let i = 0; i < 3; i++) if (a[i] !== b[i]) return a[i] < b[i];
  return false;
}

// ---------------------------------------------------------------------------------------------
// Users, links and what they look like on the wire
// ---------------------------------------------------------------------------------------------
function createUser(body, join) {
  const now = Date.now(), id = newId(12);
  let code;
  do code = crypto.randomBytes(4).toString('hex').toUpperCase(); while (codes.has(code));
  const instant = join && join.type === 'instant-signup';
  const age = instant && body.age == null ? null : checkAge(body.age);
  const u = {
    id, code, token: newId(24), pubkey: typeof body.pubkey === 'string' && body.pubkey ? body.pubkey : null,
    created: now, session: now, lastSeen: now, deleted: false,
    profile: {
      age, gender: instant && body.gender == null ? null : checkGender(body.gender),
      name: instant && body.name == null ? null : checkName(body.name),
      occupation: null, description: null, emoji_description: null, first_question: null, height: null, smoke_id: null,
    },
    seeking: {
      seeking_gender: body.seeking == null ? [] : parseSeeking(body.seeking),
      age_from: age == null ? null : Math.max(C.min_age, age - 10), age_to: age == null ? null : Math.min(C.max_age, age + 10),
      range: null,
    },
    dates: { gender: now, seeking: now, age: now },
    language: typeof body.language === 'string' ? body.language : null,
    photos: [], mytags: [], tagged: new Map(), settings: { ...C.default_settings },
    device: null, geo: null, travel: null, upgrades: [], freeBoostDate: 0, freeBoostCount: 0,
    referredBy: join && join.type === 'referral' ? join.userId : null, rewardsClaimed: 0, userRating: null,
    verifications: new Map(), chatQueue: [], updateQueue: [], sockets: new Set(),
  };
  users.set(id, u); tokens.set(u.token, id); codes.set(code, id);
  if (join && join.upgrade) grant(u, join.upgrade, (join.days || 1) * DAY);
  return u;
}

const LINK_DEFAULTS = { // chat_restriction '' is none, as the app reads it
  state: NEARBY, prev_state: NEARBY, chat_restriction: '', block: false, block_date: 0, tag: null, tag_date: 0,
  message_date: 0, read_date: 0, first_message_date: 0, photolikes: [], request: null, request_expiry: 0,
  last_request_date: 0, call_requested: 0, new_activity: false,
};
function link(a, b) { // a's side of the link toward b, created on first use
  const k = `${a}>${b}`;
  if (!links.has(k)) links.set(k, { ...LINK_DEFAULTS, photolikes: [] });
  return links.get(k);
}
const peek = (a, b) => links.get(`${a}>${b}`) || LINK_DEFAULTS;
const linked = (a, b) => links.has(`${a}>${b}`) || links.has(`${b}>${a}`);
// A requested call lapses at request_expiry, unless answered (expiry 0); an established one lasts
// until DELETE /request.
const activeRequest = l => (l.request && (l.request.endsWith('-established') || !l.request_expiry || l.request_expiry > Date.now()) ? l.request : null);

const where = u => u.travel || u.geo; // position people see: the travel city or the last reported location
function km(a, b) {
  const rad = x => x * Math.PI / 180, dLat = rad(b.lat - a.lat), dLng = rad(b.lng - a.lng);
  const h = Math.sin(dLat / 2) ** 2 + Math.cos(rad(a.lat)) * Math.cos(rad(b.lat)) * Math.sin(dLng / 2) ** 2;
  return 12742 * Math.asin(Math.sqrt(h));
}
const nearest = (list, pos) => (pos ? list.reduce((best, x) => (!best || km(pos, x) < km(pos, best) ? x : best), null) : null);
const placeOf = u => u.travel || nearest(DATA.locations, u.geo); // {city, region, country}
const distanceKm = (v, u) => (where(v) && where(u) ? km(where(v), where(u)) : null);
function distanceText(v, u) {
  const d = distanceKm(v, u);
  if (d === null || !u.settings.show_location) return undefined;
  return d < 1 ? '< 1 km' : `${Math.round(d)} km`;
}
function lastOnlineCode(u) { // 1 today, 2 yesterday, 3 days, 4 this week, 5 over a week, 6 a month or more
  const ago = u.sockets.size ? 0 : Date.now() - u.lastSeen;
  return ago < DAY ? 1 : ago < 2 * DAY ? 2 : ago < 5 * DAY ? 3 : ago < 7 * DAY ? 4 : ago < 30 * DAY ? 5 : 6;
}

const hasUpgrade = (u, name) => u.upgrades.some(x => x.upgrade === name && x.end_date > Date.now());
function grant(u, name, ms) {
  const now = Date.now(), cur = u.upgrades.find(x => x.upgrade === name && x.end_date > now);
  if (cur) cur.end_date += ms;
  else u.upgrades.push({ upgrade: name, end_date: now + ms, created_date: now, upgrade_id: newId(8) });
}
function referral(u) {
  const referred = [...users.values()].filter(x => x.referredBy === u.id && !x.deleted);
  const approved = referred.filter(x => x.photos.length > 0).length; // a referral counts once the friend adds a photo
  return { rewards: Math.max(0, approved - u.rewardsClaimed), pending: referred.length - approved, approved };
}
function receivedTags(u) {
  const counts = new Map();
  for (const [from, tag] of u.tagged) if (users.has(from) && !users.get(from).deleted) counts.set(tag, (counts.get(tag) || 0) + 1);
  return [...counts].map(([tag, c]) => ({ tag, c })).sort((a, b) => b.c - a.c);
}
function issuesOf(u) {
  const p = u.profile, out = [];
  if (!u.photos.length) out.push('missing-photo');
  else if (u.photos.length < 2) out.push('require-more-photos');
  if (!p.name) out.push('missing-name');
  if (!p.description) out.push('missing-description');
  if (!p.occupation) out.push('missing-occupation');
  return out;
}
function profileComplete(u) {
  const p = u.profile;
  const parts = [p.name, p.age, p.gender, p.occupation, p.description, p.emoji_description, p.first_question,
    p.height, p.smoke_id, u.photos.length, u.photos.length > 1, u.mytags.length];
  return Math.round(100 * parts.filter(x => x !== null && x !== undefined && x !== '' && x !== 0 && x !== false).length / parts.length);
}
const primaryPhoto = u => (u.photos.find(p => p.primary) || u.photos[0] || {}).photo;
const chatPhoto = u => (u.photos.find(p => p.chat) || u.photos[0] || {}).photo;
const photoDto = p => ({ photo: p.photo, likes: p.likes, fake: false, primary: p.primary, chat: p.chat, faces: p.faces,
  verified: p.verified, approved: true, instructions: p.instructions });
function publicProfile(u) {
  const p = { ...u.profile };
  if (!u.settings.show_age) delete p.age;
  return p;
}

function meDto(u) {
  const place = placeOf(u), now = Date.now();
  return {
    userId: u.id, active: !u.deleted, verified: u.photos.some(p => p.verified), deleted: u.deleted, locked: false,
    warning: false, issues: issuesOf(u), tags: receivedTags(u), photos: u.photos.map(photoDto), support_code: u.code,
    settings: u.settings, created_date: u.created, session_date: u.session,
    gender_updated_date: u.dates.gender, seeking_updated_date: u.dates.seeking, age_updated_date: u.dates.age,
    subscription: hasUpgrade(u, 'plus') ? 1 : 0, pubkey: u.pubkey, allow_app_ratings: true,
    badge_count: [...users.values()].filter(x => [HI_UNREAD, CONV_UNREAD].includes(peek(u.id, x.id).state)).length,
    upgrades: u.upgrades.filter(x => x.end_date > now).map(x => ({
      ...x, data: { free_boost_date: u.freeBoostDate || null, free_boost_count: u.freeBoostCount, active: true,
        expiry: x.end_date, renewing: false } })),
    travel: !!u.travel,
    travel_details: u.travel ? { city: u.travel.city, region: u.travel.region, country: u.travel.country } : undefined,
    location: place ? place.city : undefined, country: place ? place.country : undefined, language: u.language,
    announcements: DATA.announcements, mytags: u.mytags, first_active_date: u.created,
    check_user_rating: u.userRating === null && now - u.created > 3 * DAY, user_rating: u.userRating,
    profile: u.profile, seeking: u.seeking, profile_complete: profileComplete(u),
    referral_link: C.referral_base_url + u.code, referral: referral(u),
  };
}

function userDto(v, u) { // u as seen by v
  const f = peek(v.id, u.id), r = peek(u.id, v.id), place = placeOf(u), dist = distanceText(v, u);
  return {
    userId: u.id, photos: u.photos.map(photoDto), locked: false, deleted: u.deleted, tags: receivedTags(u),
    pubkey: u.pubkey, distance: dist, dist, country: place ? place.country : undefined,
    verified: u.photos.some(p => p.verified), age: u.settings.show_age ? u.profile.age : undefined,
    location: place && u.settings.show_location ? place.city : undefined, travel: !!u.travel,
    link: {
      f: { state: f.state, chat_restriction: f.chat_restriction, block: f.block, block_date: f.block_date, tag: f.tag,
        tag_date: f.tag_date, message_date: f.message_date, read_date: f.read_date, first_message_date: f.first_message_date,
        photolikes: f.photolikes, request: activeRequest(f), request_expiry: f.request_expiry,
        last_request_date: f.last_request_date, 'call-requested': f.call_requested },
      r: { state: r.state, block: r.block, block_date: r.block_date, tag: r.tag, tag_date: r.tag_date,
        message_date: r.message_date, first_message_date: r.first_message_date,
        unread: f.message_date > r.read_date,       // they have not read my last message yet
        new_message: r.message_date > f.read_date,  // they wrote since I last read
        photolikes: r.photolikes, new_activity: r.new_activity, request: activeRequest(r),
        request_expiry: r.request_expiry, 'call-requested': r.call_requested },
    },
    last_online: lastOnlineCode(u), disallow_calls: u.settings.disallow_calls, disallow_video: u.settings.disallow_video,
    mytags: u.mytags, profile: publicProfile(u),
  };
}

function peopleDto(v, u) { // one item of a /people list (short keys; g for Nearby/Hi, photos for Conversation)
  return {
    id: u.id, n: u.profile.name, o: u.profile.occupation, g: u.photos.map(p => p.photo), photos: u.photos.map(photoDto),
    p: primaryPhoto(u), c: chatPhoto(u), a: peek(u.id, v.id).new_activity, is: peek(v.id, u.id).state,
    ag: u.settings.show_age ? u.profile.age : undefined, di: distanceText(v, u),
    jj: Date.now() - u.created < C.just_joined_hours * HOUR, mt: u.mytags,
  };
}

// ---------------------------------------------------------------------------------------------
// Realtime delivery (the socket server is created below; these only need io and user.sockets)
// ---------------------------------------------------------------------------------------------
let io;
// Queue a user-updates entry ('me' or another user's id) for uid; it stays queued until update-read.
function notify(uid, ...entries) {
  const u = users.get(uid);
  if (!u || u.deleted) return;
  const batch = { ts: stamp(), entries };
  u.updateQueue.push(batch);
  emitUpdates(u, [batch]);
}
function emitUpdates(u, batches) {
  if (!u.sockets.size || !batches.length) return;
  const list = [...new Set(batches.flatMap(b => b.entries))]
    .map(e => (e === 'me' ? { me: meDto(u) } : users.has(e) ? { user: userDto(u, users.get(e)) } : null)).filter(Boolean);
  if (!list.length) return;
  const payload = { updated_date: batches[batches.length - 1].ts, users: list };
  for (const s of u.sockets) s.emit('user-updates', payload);
}
function deliverChats(u, chats) { // chats stay queued until delete-messages
  if (!u.sockets.size || !chats.length) return;
  const pubkeys = {};
  for (const c of chats) pubkeys[c.from] = (users.get(c.from) || {}).pubkey || '';
  const payload = { updated_date: chats[chats.length - 1].message_date, chats, pubkeys };
  for (const s of u.sockets) s.emit('receive-chats', payload);
}
// Not queued: tell everyone online who has a link with u that u's profile changed.
function broadcastProfile(u) {
  for (const v of users.values()) {
    if (v === u || v.deleted || !v.sockets.size || !linked(u.id, v.id) || peek(u.id, v.id).block) continue;
    for (const s of v.sockets) s.emit('user-broadcast', { user: userDto(v, u) });
  }
}
function notifyLinked(u) { // queued variant, for changes others must not miss (account deleted)
  for (const v of users.values()) if (v !== u && linked(u.id, v.id)) notify(v.id, u.id);
}

// ---------------------------------------------------------------------------------------------
// Groups
// ---------------------------------------------------------------------------------------------
const pollOptions = g => (g.poll_options || []).map(o => ({ vote: o.vote, text: o.text, color: o.color,
  vote_count: [...g.votes.values()].filter(x => x === o.vote).length }));
function groupDto(g, v) {
  return {
    id: g.id, name: g.name, description: g.description, active: !!g.active, order: g.order || 0, visitors: g.members.size,
    photo: g.photo || '', attribution: g.attribution, type: g.type, photo_offset: g.photo_offset || 0,
    google_place_id: g.google_place_id, vote: v ? g.votes.get(v.id) : undefined, poll_options: pollOptions(g),
    pinned_text: g.pinned_text, pinned_link: g.pinned_link,
  };
}
function groupUpdate(g) {
  const d = groupDto(g);
  io.to(`g:${g.id}`).emit('group-update', { data: { id: d.id, type: d.type, name: d.name, description: d.description,
    order: d.order, visitors: d.visitors, photo: d.photo, active: d.active, poll_options: d.poll_options,
    pinned_text: d.pinned_text, pinned_link: d.pinned_link } });
}
function leaveGroup(g, socket) { // true when the visitor count changed
  const uid = socket.userId, set = uid && g.members.get(uid);
  socket.leave(`g:${g.id}`);
  if (!set || !set.delete(socket.id) || set.size) return false;
  g.members.delete(uid);
  return true;
}
function postGroupMessage(g, u, type, body, replyTo) {
  const opt = (g.poll_options || []).find(o => o.vote === g.votes.get(u.id));
  const msg = { group_id: g.id, message_id: newId(12), type, body, message_date: stamp(), name: u.profile.name || '',
    photo: chatPhoto(u) || '', from: u.id, vote_color: opt ? opt.color : '', vote_text: opt ? opt.text : '',
    reply_name: '', reply_photo: '' };
  // reply_to names the quoted message's sender (the app sends its user id and the quoted text)
  const quoted = replyTo ? users.get(replyTo) : null;
  if (quoted) { msg.reply_name = quoted.profile.name || ''; msg.reply_photo = chatPhoto(quoted) || ''; }
  g.messages.push(msg);
  if (g.messages.length > C.group_keep) g.messages.splice(0, g.messages.length - C.group_keep);
  io.to(`g:${g.id}`).emit('receive-group-chat', msg);
  return msg;
}
const topGroup = v => [...groups.values()].filter(g => g.active)
  .sort((a, b) => b.members.size - a.members.size || (a.order || 0) - (b.order || 0)).map(g => groupDto(g, v))[0];

// ---------------------------------------------------------------------------------------------
// People lists
// ---------------------------------------------------------------------------------------------
const visible = (v, u) => u !== v && !u.deleted && !peek(v.id, u.id).block && !peek(u.id, v.id).block;
function matches(v, u) { // v's seeking settings accept u, and the other way round
  const s = v.seeking, age = u.profile.age;
  return (!s.seeking_gender.length || s.seeking_gender.includes(u.profile.gender))
    && (!u.seeking.seeking_gender.length || u.seeking.seeking_gender.includes(v.profile.gender))
    && (age == null || ((s.age_from == null || age >= s.age_from) && (s.age_to == null || age <= s.age_to)));
}
function byDistance(v, list) { // boosted people first, then nearest, then most recently seen
  const d = u => { const x = distanceKm(v, u); return x === null ? Infinity : x; };
  return list.sort((a, b) => hasUpgrade(b, 'boost') - hasUpgrade(a, 'boost') || d(a) - d(b) || b.lastSeen - a.lastSeen);
}
function nearbyPeople(v, tag) {
  const country = (placeOf(v) || {}).country;
  return byDistance(v, [...users.values()].filter(u => visible(v, u) && !u.settings.ninja_mode && matches(v, u)
    && [NEARBY, ...HI].includes(peek(v.id, u.id).state)
    && (!tag || receivedTags(u).some(t => t.tag === tag))
    && (!v.settings.restrict_country || !country || (placeOf(u) || {}).country === country)
    && (!v.seeking.range || distanceKm(v, u) === null || distanceKm(v, u) <= v.seeking.range)));
}
function paged(req, v, list) {
  const per = clamp(int(req.query.perpage) || C.people_per_page, 1, 100);
  const max = hasUpgrade(v, 'extra-people') || hasUpgrade(v, 'plus') ? C.max_people_extra : C.max_people;
  const capped = list.slice(0, max);
  const page = Math.max(1, int(req.query.page) || 1);
  const data = capped.slice((page - 1) * per, page * per).map(u => peopleDto(v, u));
  return { data, qty: data.length, max_qty: max, total_pages: Math.max(1, Math.ceil(capped.length / per)), page };
}
function stateList(v, states) {
  const last = u => Math.max(peek(v.id, u.id).message_date, peek(u.id, v.id).message_date);
  const data = [...users.values()].filter(u => u !== v && !u.deleted && states.includes(peek(v.id, u.id).state)
    && (states.includes(BLOCKED) || !peek(u.id, v.id).block)) // people who blocked v drop out of v's lists
    .sort((a, b) => last(b) - last(a)).map(u => peopleDto(v, u));
  return { data, qty: data.length, max_qty: data.length, total_pages: 1, page: 1 };
}

// ---------------------------------------------------------------------------------------------
// REST
// ---------------------------------------------------------------------------------------------
const app = express();
app.disable('x-powered-by');
app.use((req, res, next) => {
  res.on('finish', () => console.log(`${req.method} ${req.originalUrl} ${res.statusCode}`));
  next();
});
app.use(express.json({ limit: '2mb' }));
app.use(express.urlencoded({ extended: false }));

// --- media (Cloudinary's CDN): the Cloudinary stand-in PUTs each upload to the URL the app builds
// for its public id; a GET of that URL, whatever transformation, version or format it names, serves it
const media = new Map(); // public id -> {type, data}
const mediaKey = p => p.split('/').map((_, i, s) => s.slice(i).join('/'))
  .flatMap(k => [k, k.replace(/\.[^./]*$/, '')]).find(k => media.has(k));
app.put('/:cloud/image/upload/*', express.raw({ type: () => true, limit: '20mb' }), (req, res) => {
  media.set(req.params[0], { type: req.get('content-type') || 'image/jpeg', data: req.body });
  res.json({ ok: true });
});
app.get('/:cloud/image/upload/*', (req, res) => {
  const m = media.get(mediaKey(req.params[0]));
  if (m) res.type(m.type).send(m.data); else res.status(404).json({ message: 'not-found' });
});

const PUBLIC = [['POST', /^\/users\/?$/], ['GET', /^\/jointoken\//]];
app.use((req, res, next) => {
  if (process.env.MAINTENANCE === '1') return res.status(503).json({ message: 'server-down' });
  const version = req.get('x-client-version');
  if (version && olderVersion(version, C.min_client_version)) return res.status(403).json({ message: 'client-upgrade-required' });
  if (PUBLIC.some(([m, re]) => req.method === m && re.test(req.path))) return next();
  const u = users.get(tokens.get(req.get('x-access-token') || ''));
  if (!u) return res.status(401).json({ message: 'invalid-access-token' });
  if (u.deleted) return res.status(403).json({ message: 'expired-access-token' });
  u.lastSeen = Date.now();
  req.me = u;
  next();
});
// handler(req, me) returns the response body; undefined means {ok: true}
const h = fn => (req, res) => {
  const body = fn(req, req.me);
  res.status(200).json(body === undefined ? { ok: true } : body);
};
function other(req, v, allowSelf = false) {
  const u = users.get(req.params.userId);
  if (!u || (u === v && !allowSelf)) fail(404, 'user-not-found');
  return u;
}

// --- account (AccountApi)
app.post('/users', h(req => {
  const b = req.body || {};
  if (typeof b.android_recaptcha_response !== 'string' || !b.android_recaptcha_response) fail(400, 'invalid-captcha');
  let join = null;
  if (b.jointoken) {
    join = joinToken(b.jointoken);
    if (!join) fail(400, 'invalid-join-token');
  }
  const u = createUser(b, join);
  return { token: u.token, userId: u.id };
}));
function joinToken(token) {
  const t = DATA.jointokens.find(x => x.token === token);
  if (t) return t;
  const uid = codes.get(String(token).toUpperCase()), u = uid && users.get(uid);
  return u && !u.deleted ? { type: 'referral', userId: u.id, title: 'Invitation',
    description: `${u.profile.name || 'A friend'} invited you.` } : null;
}
app.get('/jointoken/:token', h(req => {
  const t = joinToken(req.params.token);
  return t ? { ok: true, title: t.title, description: t.description, type: t.type } : { ok: false, reason: 'invalid-token' };
}));
app.put('/me', h((req, u) => { // three bodies share this route: {pubkey}, UpdateMeRequest, {age, gender, seeking}
  const b = req.body || {}, p = u.profile, now = Date.now();
  if ('pubkey' in b) {
    if (typeof b.pubkey !== 'string' || !b.pubkey) fail(400, 'invalid-pubkey');
    u.pubkey = b.pubkey;
  }
  if ('name' in b) p.name = checkName(b.name);
  for (const k of ['occupation', 'description', 'emoji_description', 'first_question']) if (k in b) p[k] = text(b[k], k);
  if ('height' in b) p.height = text(b.height, 'height', 20);
  if ('smoke_id' in b) {
    p.smoke_id = int(b.smoke_id);
    if (Number.isNaN(p.smoke_id)) fail(400, 'invalid-smoke_id');
  }
  if ('age' in b) { p.age = checkAge(b.age); u.dates.age = now; }
  if ('gender' in b) { p.gender = checkGender(b.gender); u.dates.gender = now; }
  if ('seeking' in b) { u.seeking.seeking_gender = parseSeeking(b.seeking); u.dates.seeking = now; }
  for (const k of ['age_from', 'age_to', 'range']) {
    if (!(k in b)) continue;
    const n = int(b[k]);
    if (Number.isNaN(n) || n < 0) fail(400, `invalid-${k}`);
    u.seeking[k] = n;
  }
  if (u.seeking.age_from != null && u.seeking.age_to != null && u.seeking.age_from > u.seeking.age_to) fail(400, 'invalid-age-range');
  if ('user_rating' in b) {
    const r = int(b.user_rating);
    if (!Number.isInteger(r) || r < -1 || r > 1) fail(400, 'invalid-user_rating'); // the prompt's faces: sad -1, meh 0, happy 1
    u.userRating = r;
  }
  broadcastProfile(u);
  return meDto(u);
}));
app.delete('/me', h((req, u) => {
  u.deleted = true;
  for (const s of u.sockets) s.disconnect(true);
  notifyLinked(u);
}));
app.get('/turn-credentials', h((req, u) => { // TURN REST credentials (coturn use-auth-secret)
  const username = `${Math.floor(Date.now() / 1000) + C.turn_ttl_seconds}:${u.id}`;
  return { server: C.turn_server, username,
    password: crypto.createHmac('sha1', C.turn_secret).update(username).digest('base64') };
}));

// --- FAQs (FaqApi)
const faqDto = f => ({ key_id: f.key_id, subject: f.subject, content: f.content, view: faqViews.get(f.key_id) || 0 });
app.get('/faq/:keyId', h(req => {
  const f = DATA.faqs.find(x => x.key_id === req.params.keyId);
  if (!f) fail(404, 'faq-not-found');
  faqViews.set(f.key_id, (faqViews.get(f.key_id) || 0) + 1);
  return faqDto(f);
}));
app.get('/faqs/top', h(() => DATA.faqs.map(faqDto).sort((a, b) => b.view - a.view).slice(0, 5)));
app.get('/faqs/search', h(req => {
  const words = String(req.query.text || '').toLowerCase().split(/\W+/).filter(w => w.length > 1);
  const score = f => words.reduce((s, w) => s + (f.subject.toLowerCase().includes(w) ? 2 : 0)
    + (f.content.toLowerCase().includes(w) ? 1 : 0), 0);
  return DATA.faqs.map(f => [f, score(f)]).filter(([, s]) => s > 0).sort((a, b) => b[1] - a[1]).map(([f]) => faqDto(f));
}));

// --- groups (GroupApi)
app.get('/groups', h((req, u) => {
  const data = [...groups.values()].filter(g => g.active).sort((a, b) => (a.order || 0) - (b.order || 0)).map(g => groupDto(g, u));
  return { data, qty: data.length };
}));
app.get('/group/:groupId', h((req, u) => {
  const g = groups.get(req.params.groupId);
  if (!g) fail(404, 'group-not-found');
  return groupDto(g, u);
}));
app.post('/vote', h((req, u) => {
  const b = req.body || {}, g = groups.get(b.group_id);
  if (!g || !g.active) fail(404, 'group-not-found');
  const opt = (g.poll_options || []).find(o => o.vote === b.vote);
  if (!opt) fail(400, 'invalid-vote');
  if (g.votes.get(u.id) !== opt.vote) {
    g.votes.set(u.id, opt.vote);
    postGroupMessage(g, u, 'vote', { message: opt.text }, null);
    groupUpdate(g);
  }
  return { ok: true };
}));

// --- travel (LocationApi)
app.put('/me/travel', h((req, u) => {
  const loc = DATA.locations.find(l => l.id === (req.body || {}).location_id);
  if (!loc) fail(404, 'location-not-found');
  u.travel = { ...loc };
  broadcastProfile(u);
  return meDto(u);
}));
app.get('/locations', h(req => {
  const q = String(req.query.search || '').trim().toLowerCase();
  if (!q) return [];
  const score = l => (l.city.toLowerCase().startsWith(q) ? 3 : l.city.toLowerCase().includes(q) ? 2 : 0)
    + ((l.region || '').toLowerCase().includes(q) || l.country.toLowerCase() === q ? 1 : 0);
  return DATA.locations.map(l => [l, score(l)]).filter(([, s]) => s > 0).sort((a, b) => b[1] - a[1]).slice(0, 20)
    .map(([l, s]) => ({ id: l.id, city: l.city, country: l.country, region: l.region, score: (s / 4).toFixed(2) }));
}));

// --- me (MeApi)
app.get('/me', h((req, u) => { u.session = Date.now(); return meDto(u); }));
app.get('/me/verification', h((req, u) => { // selfie instructions; a photo posted with this verify_id is verified
  const prev = [...u.verifications.values()].pop() || {};
  const v = { verify_id: nextVerifyId++, face: pick(DATA.verification.face.filter(x => x !== prev.face)),
    hand: pick(DATA.verification.hand.filter(x => x !== prev.hand)) };
  u.verifications.set(v.verify_id, v);
  return v;
}));
app.put('/me/location', h((req, u) => {
  const b = req.body || {};
  if (b.latitude != null || b.longitude != null) {
    const lat = Number(b.latitude), lng = Number(b.longitude);
    if (!(Math.abs(lat) <= 90 && Math.abs(lng) <= 180)) fail(400, 'invalid-location');
    u.geo = { lat, lng };
  }
  if (typeof b.location_services === 'boolean') u.locationServices = b.location_services;
  if (b.travel === false) u.travel = null;
  return meDto(u);
}));
app.post('/me/photos2', h((req, u) => {
  const b = req.body || {}, cl = b.cloudinary || {}, id = cl.public_id;
  if (typeof id !== 'string' || !id) fail(400, 'invalid-photo');
  const issues = [];
  if (Array.isArray(cl.moderation) && cl.moderation.some(m => m && m.status === 'rejected')) issues.push('moderation-explicit-nudity');
  if (u.photos.length >= C.max_photos) issues.push('too-many-photos');
  if (u.photos.some(p => p.photo === id)) issues.push('duplicate-photo');
  // the app sends verify_id 0 for a photo that is no ReallyMe selfie: no verification
  const ver = b.verify_id ? u.verifications.get(b.verify_id) : null;
  if (b.verify_id && !ver) issues.push('invalid-verification');
  if (issues.length) return { ok: false, issues };
  const faces = Array.isArray(cl.faces) ? cl.faces.length
    : cl.coordinates && Array.isArray(cl.coordinates.faces) ? cl.coordinates.faces.length : null;
  const photo = { photo: id, likes: 0, primary: !u.photos.some(p => p.primary), chat: !u.photos.some(p => p.chat),
    faces, verified: !!ver, instructions: ver || undefined };
  if (ver) u.verifications.delete(b.verify_id);
  const pos = Number.isInteger(b.pos) ? clamp(b.pos, 0, u.photos.length) : u.photos.length;
  u.photos.splice(pos, 0, photo);
  broadcastProfile(u);
  return { ok: true, issues: [] };
}));
function findPhoto(req, u) {
  const i = u.photos.findIndex(p => p.photo === req.params.photoId);
  if (i < 0) fail(404, 'photo-not-found');
  return i;
}
app.put('/me/photos/:photoId', h((req, u) => {
  const b = req.body || {}, i = findPhoto(req, u), photo = u.photos[i];
  if (Number.isInteger(b.pos)) { u.photos.splice(i, 1); u.photos.splice(clamp(b.pos, 0, u.photos.length), 0, photo); }
  if (b.primary === true) u.photos.forEach(p => { p.primary = p === photo; });
  if (b.chat === true) u.photos.forEach(p => { p.chat = p === photo; });
  broadcastProfile(u);
  return meDto(u);
}));
app.delete('/me/photos/:photoId', h((req, u) => {
  const [gone] = u.photos.splice(findPhoto(req, u), 1);
  if (gone.primary && u.photos.length) u.photos[0].primary = true;
  if (gone.chat && u.photos.length) u.photos[0].chat = true;
  broadcastProfile(u);
  return meDto(u);
}));
function placeTag(u, tag, pos) {
  u.mytags = u.mytags.filter(t => t !== tag);
  u.mytags.splice(Number.isInteger(pos) ? clamp(pos, 0, u.mytags.length) : u.mytags.length, 0, tag);
  u.mytags.forEach((t, i) => { t.pos = i; });
}
function editTag(u, t, b) {
  if ('tag' in b) {
    const name = text(b.tag, 'tag', 30);
    if (!name) fail(400, 'invalid-tag');
    if (u.mytags.some(x => x !== t && x.tag.toLowerCase() === name.toLowerCase())) fail(400, 'duplicate-tag');
    t.tag = name;
    t.search = name.toLowerCase();
  }
  if (typeof b.search === 'string' && b.search) t.search = b.search.toLowerCase();
  for (const k of ['bgcolor', 'textcolor']) if (k in b) t[k] = text(b[k], k, 20);
  placeTag(u, t, b.pos);
  broadcastProfile(u);
  return meDto(u);
}
app.post('/user/mytags', h((req, u) => {
  if (u.mytags.length >= C.max_mytags) fail(400, 'too-many-tags');
  if (!(req.body || {}).tag) fail(400, 'invalid-tag');
  return editTag(u, { id: newId(6), tag: '', search: '', bgcolor: null, textcolor: null, pos: 0 }, req.body);
}));
app.put('/user/mytags', h((req, u) => {
  const t = u.mytags.find(x => x.id === (req.body || {}).id);
  if (!t) fail(404, 'tag-not-found');
  return editTag(u, t, req.body);
}));
app.delete('/user/mytags/:id', h((req, u) => {
  const t = u.mytags.find(x => x.id === req.params.id);
  if (!t) fail(404, 'tag-not-found');
  u.mytags = u.mytags.filter(x => x !== t);
  u.mytags.forEach((x, i) => { x.pos = i; });
  broadcastProfile(u);
  return meDto(u);
}));
app.put('/me/device', h((req, u) => { // device_id is the push address; pushes themselves are not sent here
  const b = req.body || {};
  u.device = { device_info: b.device_info, timezone: b.timezone, timezone_id: b.timezone_id, fingerprint: b.fingerprint,
    device_id: b.device_id, updated: Date.now() };
  if (typeof b.language === 'string') u.language = b.language;
  if (typeof b.location_services === 'boolean') u.locationServices = b.location_services;
}));

// --- people (PeopleApi)
app.get('/people/nearby', h((req, u) => ({ ...paged(req, u, nearbyPeople(u, req.query.tag)), group: topGroup(u) })));
app.get('/people/search', h((req, u) => {
  const q = String(req.query.ss || '').trim().toLowerCase();
  const hit = x => [x.profile.name, x.profile.occupation, x.profile.description, ...x.mytags.map(t => t.search || t.tag)]
    .some(s => s && s.toLowerCase().includes(q));
  return paged(req, u, q ? byDistance(u, [...users.values()].filter(x => visible(u, x) && !x.settings.ninja_mode
    && peek(u.id, x.id).state !== REMOVED && hit(x))) : []);
}));
app.get('/people/one', h((req, u) => {
  const list = nearbyPeople(u, req.query.tag).filter(x => x.id !== req.query.excludeUserId);
  const fresh = list.filter(x => peek(u.id, x.id).state === NEARBY);
  if (!list.length) fail(404, 'no-people-found');
  return peopleDto(u, pick(fresh.length ? fresh : list));
}));
app.get('/people/blocked', h((req, u) => stateList(u, [BLOCKED])));
app.get('/people/removed', h((req, u) => stateList(u, [REMOVED])));
app.get('/people/hi', h((req, u) => stateList(u, HI)));
app.get('/people/conversations', h((req, u) => stateList(u, CONV)));

// --- places for "send location" (PlaceApi)
app.get('/google/nearbyplace', h(req => {
  const a = Number(req.query.long), b = Number(req.query.lat);
  if (!Number.isFinite(a) || !Number.isFinite(b)) fail(400, 'invalid-location');
  // The client swaps latitude and longitude on the way here, so both readings are tried.
  const readings = [{ lat: b, lng: a }, { lat: a, lng: b }].filter(p => Math.abs(p.lat) <= 90 && Math.abs(p.lng) <= 180);
  if (!readings.length) fail(400, 'invalid-location');
  const best = readings.map(pos => ({ pos, place: nearest(DATA.places, pos) }))
    .sort((x, y) => km(x.pos, x.place) - km(y.pos, y.place))[0];
  if (km(best.pos, best.place) <= 2) {
    return { location: { lat: best.place.lat, lng: best.place.lng }, name: best.place.name, address: best.place.address };
  }
  const city = readings.map(pos => ({ pos, loc: nearest(DATA.locations, pos) }))
    .sort((x, y) => km(x.pos, x.loc) - km(y.pos, y.loc))[0];
  return { location: { lat: city.pos.lat, lng: city.pos.lng }, name: city.loc.city,
    address: [city.loc.city, city.loc.region, city.loc.country].filter(Boolean).join(', ') };
}));
app.get('/google/nearbysearch', h((req, u) => {
  let q = String(req.query.keyword || '');
  try { q = decodeURIComponent(q.replace(/\+/g, ' ')); } catch (e) { /* already plain text */ }
  const words = q.toLowerCase().split(/\s+/).filter(Boolean), pos = where(u);
  const results = DATA.places.filter(p => words.length && words.every(w => `${p.name} ${p.address}`.toLowerCase().includes(w)))
    .sort((a, b) => (pos ? km(pos, a) - km(pos, b) : 0))
    .map(p => ({ location: { lat: p.lat, lng: p.lng }, name: p.name, address: p.address }));
  return { results };
}));

// --- settings (SettingsApi)
app.put('/me/settings', h((req, u) => {
  const b = req.body || {};
  for (const [k, def] of Object.entries(C.default_settings)) {
    if (!(k in b) || b[k] === null) continue;
    if (typeof b[k] !== typeof def || (typeof def === 'number' && !Number.isInteger(b[k]))) fail(400, `invalid-${k}`);
    u.settings[k] = b[k];
  }
  broadcastProfile(u);
  return meDto(u);
}));
app.post('/feedback', h((req, u) => {
  const b = req.body || {};
  if (!b.type) fail(400, 'invalid-type');
  feedback.push({ userId: u.id, type: String(b.type), subject: String(b.subject || ''), comments: String(b.comments || ''),
    date: Date.now() });
}));

// --- upgrades (UpgradeApi)
function boostAvailability(u, hours) {
  const next = u.freeBoostDate + hours * HOUR;
  return { ok: Date.now() >= next, available_date: new Date(Math.max(next, Date.now())).toISOString() };
}
app.get('/me/free-upgrade/boost', h((req, u) => boostAvailability(u, C.free_boost_interval_hours)));
app.get('/me/free-upgrade/boost/push-promo', h((req, u) => boostAvailability(u, C.push_promo_interval_hours)));
app.get('/me/free-upgrade/plus', h((req, u) => ({ ok: referral(u).rewards > 0 })));
app.post('/me/free-upgrade', h((req, u) => {
  const b = req.body || {}, kind = b.upgrade || b.name;
  if (kind === 'boost') {
    if (!boostAvailability(u, C.free_boost_interval_hours).ok) fail(400, 'free-upgrade-unavailable');
    u.freeBoostDate = Date.now();
    u.freeBoostCount++;
    grant(u, 'boost', C.boost_minutes * MIN);
  } else if (kind === 'plus') {
    if (referral(u).rewards < 1) fail(400, 'free-upgrade-unavailable');
    u.rewardsClaimed++;
    grant(u, 'plus', C.plus_reward_days * DAY);
  } else fail(400, 'invalid-upgrade');
  notify(u.id, 'me');
}));
function verifyPurchase(kind) { // no store account here: nothing can be verified, so nothing is granted
  return h((req, u) => {
    const b = req.body || {};
    if (typeof b.productId !== 'string' || typeof b.purchaseToken !== 'string') fail(400, 'invalid-purchase');
    purchases.push({ userId: u.id, kind, productId: b.productId, purchaseToken: b.purchaseToken, date: Date.now() });
    return { validated: false };
  });
}
app.post('/google-purchase', verifyPurchase('purchase'));
app.post('/google-subscription', verifyPurchase('subscription'));

// --- other users (UserApi)
app.get('/user/:userId', h((req, v) => {
  const u = other(req, v, true);
  if (u !== v && peek(u.id, v.id).block) fail(404, 'user-not-found');
  return userDto(v, u);
}));
function busyElsewhere(u, except) { // u is in an established call with someone else
  for (const x of users.values()) {
    if (x.id === except) continue;
    const r = [activeRequest(peek(u.id, x.id)), activeRequest(peek(x.id, u.id))]; // the caller's side stays requested
    if (r.some(t => t && t.endsWith('-established'))) return true;
  }
  return false;
}
app.post('/request/:userId', h((req, v) => {
  const u = other(req, v), type = (req.body || {}).type, now = Date.now();
  const fv = link(v.id, u.id), fu = link(u.id, v.id);
  const refuse = reason => ({ ok: false, reason });
  if (!CALL_TYPES.includes(type)) return refuse('invalid-request-type');
  if (u.deleted || fv.block || fu.block || !CONV.includes(fv.state) || !CONV.includes(fu.state)) return refuse('conversation-required');
  if (u.settings.disallow_calls || (type.startsWith('video') && u.settings.disallow_video)) return refuse('calls-disallowed');
  if (type.endsWith('-established')) { // answering the other side's request
    if (activeRequest(fu) !== type.replace('-established', '-requested')) return refuse('invalid-request-type');
    fv.request = type; // the caller's link stays requested: the app reads an answered call from the pair
    fu.request_expiry = fv.request_expiry = 0;
  } else {
    if (activeRequest(fv) || activeRequest(fu)) return refuse('existing-request');
    if (now - fv.last_request_date < C.call_retry_seconds * 1000) return refuse('try-again-soon');
    if (busyElsewhere(u, v.id)) return refuse('try-again-later');
    fv.request = type;
    fv.request_expiry = now + C.call_request_seconds * 1000;
    fv.last_request_date = fv.call_requested = now;
  }
  notify(v.id, u.id);
  notify(u.id, v.id);
  return { ok: true };
}));
app.delete('/request/:userId', h((req, v) => {
  const u = other(req, v), fv = link(v.id, u.id), fu = link(u.id, v.id);
  const had = !!(activeRequest(fv) || activeRequest(fu));
  fv.request = fu.request = null;
  fv.request_expiry = fu.request_expiry = 0;
  notify(v.id, u.id);
  notify(u.id, v.id);
  return had ? { ok: true } : { ok: false, reason: 'invalid-request-type' };
}));
app.post('/accept/:userId', h((req, v) => {
  const u = other(req, v), fv = link(v.id, u.id);
  if (![...HI, ...CONV].includes(fv.state)) fail(400, 'nothing-to-accept');
  if (HI.includes(fv.state)) {
    fv.state = CONV_READ_REPLY;
    fv.new_activity = true;
  }
  notify(v.id, u.id);
  notify(u.id, v.id);
}));
app.post('/remove/:userId', h((req, v) => {
  const u = other(req, v), fv = link(v.id, u.id), fu = link(u.id, v.id);
  if (fv.state === BLOCKED) fv.prev_state = REMOVED; else fv.state = REMOVED;
  fv.request = fu.request = null;
  notify(v.id, u.id);
  notify(u.id, v.id);
}));
app.post('/block/:userId', h((req, v) => {
  const u = other(req, v), fv = link(v.id, u.id), fu = link(u.id, v.id);
  if (fv.state !== BLOCKED) fv.prev_state = fv.state;
  Object.assign(fv, { state: BLOCKED, block: true, block_date: Date.now(), request: null });
  fu.request = null;
  notify(v.id, u.id);
  notify(u.id, v.id);
}));
app.delete('/block/:userId', h((req, v) => {
  const u = other(req, v), fv = link(v.id, u.id);
  if (!fv.block) fail(400, 'not-blocked');
  Object.assign(fv, { state: fv.prev_state, block: false, block_date: 0 });
  notify(v.id, u.id);
  notify(u.id, v.id);
}));
app.post('/report/:userId', h((req, v) => { // the id is a user, or a group for type "group-chat"
  const items = req.body;
  if (!Array.isArray(items) || !items.length || items.some(i => !i || typeof i.type !== 'string')) fail(400, 'invalid-report');
  const g = groups.get(req.params.userId);
  if (!g && !users.has(req.params.userId)) fail(404, 'user-not-found');
  for (const i of items) {
    reports.push({ from: v.id, target: req.params.userId, type: i.type, content: i.content, message_id: i.message_id, date: Date.now() });
    const msg = g && i.message_id && g.messages.find(m => m.message_id === i.message_id);
    if (!msg || msg.type === 'message-removed') continue;
    const by = g.reported.get(msg.message_id) || new Set();
    g.reported.set(msg.message_id, by.add(v.id));
    if (by.size >= C.group_message_remove_reports) { // enough reports: the message is removed for everyone
      Object.assign(msg, { type: 'message-removed', body: { message: '' } });
      io.to(`g:${g.id}`).emit('receive-group-chat', msg);
    }
  }
}));
app.post('/tag/:userId', h((req, v) => {
  const u = other(req, v), type = (req.body || {}).type, fv = link(v.id, u.id), fu = peek(u.id, v.id);
  if (!DATA.tags.includes(type)) fail(400, 'invalid-tag');
  if (!fv.message_date && !fu.message_date) fail(400, 'conversation-required');
  Object.assign(fv, { tag: type, tag_date: Date.now(), new_activity: true });
  u.tagged.set(v.id, type);
  notify(u.id, 'me', v.id);
  notify(v.id, u.id);
}));
app.post('/user/:userId/photolike', h((req, v) => {
  const u = other(req, v), fv = link(v.id, u.id), id = (req.body || {}).photo;
  const photo = u.photos.find(p => p.photo === id);
  if (!photo) fail(404, 'photo-not-found');
  const liked = !fv.photolikes.includes(id); // a second like takes it back
  fv.photolikes = liked ? [...fv.photolikes, id] : fv.photolikes.filter(x => x !== id);
  photo.likes += liked ? 1 : -1;
  if (liked) fv.new_activity = true;
  notify(u.id, 'me', v.id);
  if (!liked) notify(v.id, u.id); // a like the liker's app adds itself, once its photolike chat is sent
  return { liked };
}));

app.use((req, res) => res.status(404).json({ message: 'not-found' }));
app.use((err, req, res, next) => { // eslint-disable-line no-unused-vars
  if (!(err instanceof ApiError) && !err.type) console.error(err); // body-parser errors carry a type
  const status = err instanceof ApiError ? err.status : err.status === 400 || err.type ? 400 : 500;
  res.status(status).json({ message: err instanceof ApiError ? err.message : status === 400 ? 'invalid-request' : 'server-error' });
});

// ---------------------------------------------------------------------------------------------
// Realtime socket (socket.io 2.x, default namespace)
// ---------------------------------------------------------------------------------------------
const server = http.createServer(app);
io = socketIo(server, { serveClient: false, pingInterval: 25000, pingTimeout: 20000, maxHttpBufferSize: 16e6 });

// Sender's side and recipient's side after sender s writes to t (a hi, a reply, or a conversation).
function onChat(s, t, date) {
  const fs = link(s.id, t.id), ft = link(t.id, s.id);
  fs.message_date = date;
  if (!fs.first_message_date) fs.first_message_date = date;
  fs.new_activity = true;
  if (HI.includes(fs.state) || CONV.includes(ft.state)) { // replying to their hi, or an open conversation
    fs.state = CONV_READ_REPLY;
    ft.state = CONV_UNREAD;
  } else { // s starts (or keeps) knocking: a hi for t
    fs.state = CONV_READ_INITIATE;
    ft.state = HI_UNREAD;
  }
}

io.on('connection', socket => {
  let me = null;
  const reply = cb => (typeof cb === 'function' ? cb : () => {});
  const log = (event, extra = '') => console.log(`socket ${socket.id} ${event}${me ? ` user=${me.id}` : ''} ${extra}`);
  log('connect');

  socket.on('start', (d, cb) => {
    const u = users.get(tokens.get(d && d.token));
    if (!u || u.deleted) { log('start', 'invalid token'); return reply(cb)({ socketId: null, message: 'invalid-access-token' }); }
    if (me && me !== u) me.sockets.delete(socket);
    me = u;
    socket.userId = u.id;
    for (const s of u.sockets) if (s !== socket) s.emit('multiple-device-check', { socketId: socket.id });
    u.sockets.add(socket);
    u.session = u.lastSeen = Date.now();
    log('start');
    reply(cb)({ socketId: socket.id });
    deliverChats(u, u.chatQueue);
    emitUpdates(u, u.updateQueue);
  });

  socket.on('send-chat', (m, cb) => {
    const refuse = message => { log('send-chat', `refused ${message}`); reply(cb)({ ok: false, message_date: 0, message_id: '', message }); };
    if (!me) return refuse('not-started');
    if (!m || typeof m !== 'object') return refuse('invalid-message');
    if (m.from && m.from !== me.id) return refuse('invalid-sender');
    const to = users.get(m.to);
    if (!to || to === me || to.deleted) return refuse('user-not-found');
    if (!DATA.message_types.includes(m.type)) return refuse('invalid-type');
    if (peek(me.id, to.id).block || peek(to.id, me.id).block) return refuse('blocked');
    if (peek(to.id, me.id).state === REMOVED) return refuse('removed');
    if (m.type === 'recall') {
      const orig = sentChats.get(m.recall_message_id);
      if (!orig || orig.from !== me.id || orig.to !== to.id) return refuse('invalid-recall');
      to.chatQueue = to.chatQueue.filter(c => c.message_id !== m.recall_message_id); // not delivered yet: drop it
    } else if (!m.placeholder && typeof m.ebody !== 'string') return refuse('missing-body');
    const chat = { message_id: newId(12), message_date: stamp(), from: me.id, to: to.id, type: m.type,
      encrypted: !!m.encrypted, blurred: Number.isInteger(m.blurred) ? m.blurred : 0 };
    for (const k of ['ebody', 'key', 'recall_message_id', 'placeholder', 'placeholder_message_id']) if (m[k] != null) chat[k] = m[k];
    sentChats.set(chat.message_id, { from: me.id, to: to.id });
    to.chatQueue.push(chat);
    log('send-chat', `${chat.type} -> ${to.id}`);
    reply(cb)({ ok: true, message_date: chat.message_date, message_id: chat.message_id, message: '' });
    deliverChats(to, [chat]);
    if (!SILENT_TYPES.includes(chat.type) && !chat.placeholder) {
      onChat(me, to, chat.message_date);
      if (chat.type !== 'photolike') notify(me.id, to.id); // after a like's chat the liker's app adds the like itself
      notify(to.id, me.id);
    }
  });

  socket.on('chat-read', (d, cb) => {
    const other = me && d && users.get(d.to);
    if (!other) return reply(cb)({ ok: false });
    const f = link(me.id, other.id);
    f.read_date = Math.max(f.read_date, Number(d.ts) || Date.now());
    if (f.state === HI_UNREAD) f.state = HI_READ;
    if (f.state === CONV_UNREAD) f.state = CONV_READ_REPLY;
    link(other.id, me.id).new_activity = false;
    notify(me.id, other.id);
    notify(other.id, me.id);
    reply(cb)({ ok: true });
  });

  socket.on('update-read', (d, cb) => {
    if (me && d && Number.isFinite(Number(d.ts))) me.updateQueue = me.updateQueue.filter(b => b.ts > Number(d.ts));
    reply(cb)({ ok: !!me });
  });

  socket.on('delete-messages', (d, cb) => {
    if (me && d && Number.isFinite(Number(d.ts))) me.chatQueue = me.chatQueue.filter(c => c.message_date > Number(d.ts));
    reply(cb)({ ok: !!me });
  });

  socket.on('join-group', (d, cb) => {
    const g = groups.get(d && d.id);
    if (!me) return reply(cb)({ ok: false, messages: [], reason: 'not-started' });
    if (!g || !g.active) return reply(cb)({ ok: false, messages: [], reason: 'group-unavailable' });
    socket.join(`g:${g.id}`);
    const set = g.members.get(me.id) || new Set();
    const grew = !g.members.has(me.id);
    g.members.set(me.id, set.add(socket.id));
    log('join-group', g.id);
    reply(cb)({ ok: true, messages: g.messages.slice(-C.group_history), reason: '' });
    if (grew) groupUpdate(g);
  });

  socket.on('leave-group', (d, cb) => {
    const g = groups.get(d && d.id);
    if (g && leaveGroup(g, socket)) groupUpdate(g);
    reply(cb)({ ok: !!g });
  });

  socket.on('send-group-chat', (d, cb) => {
    const refuse = reason => reply(cb)({ ok: false, messages: [], reason });
    if (!me) return refuse('not-started');
    const g = groups.get(d && d.id);
    if (!g || !g.active) return refuse('group-unavailable');
    if (!DATA.message_types.includes(d.type) || !d.body || typeof d.body !== 'object') return refuse('invalid-message');
    const msg = postGroupMessage(g, me, d.type, { ...d.body }, d.reply_to);
    log('send-group-chat', g.id);
    reply(cb)({ ok: true, messages: [msg], reason: '' });
  });

  socket.on('disconnect', reason => {
    for (const g of groups.values()) if (leaveGroup(g, socket)) groupUpdate(g);
    if (me) { me.sockets.delete(socket); me.lastSeen = Date.now(); }
    log('disconnect', reason);
  });
});

server.listen(PORT, '127.0.0.1', () => console.log(`backend stand-in on http://127.0.0.1:${PORT} (REST and socket.io)`));

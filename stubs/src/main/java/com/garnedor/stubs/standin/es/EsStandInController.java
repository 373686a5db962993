/*
 * Stand-in for the Elasticsearch server that the knowledge part talks to through the high-level REST
 * client (setting elasticsearch.url). It keeps the documents it is sent (in memory, per index) and
 * answers the requests the code sends from them: index, get, update (partial doc), delete and search
 * with bool / multi_match / match / term / range queries, sorting, from / size and highlighting. Text is
 * split as the standard analyzer does (words, and each CJK character as a word).
 */
package com.garnedor.stubs.standin.es;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

@RestController
@RequestMapping("/stand-in/es")
public class EsStandInController {

    private static final ObjectMapper JSON = new ObjectMapper();

    /** index name -> document id -> stored document */
    private final Map<String, Map<String, Stored>> indices = new ConcurrentHashMap<>();

    /**
     * One counter serves every index here, so sequence numbers rise across all indices together,
     * whereas Elasticsearch numbers them per shard.
     */
    private final AtomicLong seqNo = new AtomicLong();

    private static class Stored {
        Map<String, Object> source;
        long version;
        long seqNo;
    }

    /** one matched document with its score and the query words that hit it, by field */
    private static class Hit {
        String id;
        Stored doc;
        double score;
        Map<String, Set<String>> words = new LinkedHashMap<>();
    }

    @GetMapping({"", "/"})
    public ResponseEntity<Object> info() {
        Map<String, Object> version = new LinkedHashMap<>();
        version.put("number", "7.17.15");
        version.put("build_flavor", "default");
        version.put("build_type", "tar");
        version.put("build_hash", "stand-in");
        version.put("build_date", "2023-11-10T22:03:46.987399016Z");
        version.put("build_snapshot", false);
        version.put("lucene_version", "8.11.1");
        version.put("minimum_wire_compatibility_version", "6.8.0");
        version.put("minimum_index_compatibility_version", "6.0.0-beta1");
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("name", "stand-in");
        body.put("cluster_name", "stand-in");
        body.put("cluster_uuid", "stand-in");
        body.put("version", version);
        body.put("tagline", "You Know, for Search");
        return reply(HttpStatus.OK, body);
    }

    @PutMapping("/{index}/_doc/{id}")
    public ResponseEntity<Object> index(@PathVariable String index, @PathVariable String id, @RequestBody String body) throws IOException {
        Map<String, Stored> docs = indices.computeIfAbsent(index, k -> new ConcurrentHashMap<>());
        Stored old = docs.get(id);
        Stored doc = new Stored();
        doc.source = parse(body);
        doc.version = old == null ? 1 : old.version + 1;
        doc.seqNo = seqNo.getAndIncrement();
        // The document is searchable as soon as this returns, while Elasticsearch shows it to
        // search only after a refresh.
        docs.put(id, doc);
        return reply(old == null ? HttpStatus.CREATED : HttpStatus.OK, result(index, id, doc, old == null ? "created" : "updated"));
    }

    @PostMapping("/{index}/_doc/{id}")
    public ResponseEntity<Object> indexByPost(@PathVariable String index, @PathVariable String id, @RequestBody String body) throws IOException {
        return index(index, id, body);
    }

    @GetMapping("/{index}/_doc/{id}")
    public ResponseEntity<Object> get(@PathVariable String index, @PathVariable String id) {
        Stored doc = indices.getOrDefault(index, Collections.emptyMap()).get(id);
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("_index", index);
        body.put("_type", "_doc");
        body.put("_id", id);
        if (doc == null) {
            body.put("found", false);
            return reply(HttpStatus.NOT_FOUND, body);
        }
        body.put("_version", doc.version);
        body.put("_seq_no", doc.seqNo);
        body.put("_primary_term", 1);
        body.put("found", true);
        body.put("_source", doc.source);
        return reply(HttpStatus.OK, body);
    }

    @DeleteMapping("/{index}/_doc/{id}")
    public ResponseEntity<Object> delete(@PathVariable String index, @PathVariable String id) {
        Stored doc = indices.getOrDefault(index, Collections.emptyMap()).remove(id);
        if (doc == null) {
            Stored none = new Stored();
            none.seqNo = seqNo.getAndIncrement();
            return reply(HttpStatus.NOT_FOUND, result(index, id, none, "not_found"));
        }
        doc.version++;
        doc.seqNo = seqNo.getAndIncrement();
        return reply(HttpStatus.OK, result(index, id, doc, "deleted"));
    }

    /** partial update: the fields of "doc" replace the stored ones */
    @PostMapping("/{index}/_update/{id}")
    @SuppressWarnings("unchecked")
    public ResponseEntity<Object> update(@PathVariable String index, @PathVariable String id, @RequestBody String body) throws IOException {
        Stored doc = indices.getOrDefault(index, Collections.emptyMap()).get(id);
        if (doc == null) {
            Map<String, Object> cause = new LinkedHashMap<>();
            cause.put("type", "document_missing_exception");
            cause.put("reason", "[_doc][" + id + "]: document missing");
            cause.put("index", index);
            Map<String, Object> error = new LinkedHashMap<>();
            error.put("root_cause", Collections.singletonList(cause));
            error.putAll(cause);
            Map<String, Object> reply = new LinkedHashMap<>();
            reply.put("error", error);
            reply.put("status", 404);
            return reply(HttpStatus.NOT_FOUND, reply);
        }
        Map<String, Object> partial = (Map<String, Object>) parse(body).get("doc");
        Map<String, Object> merged = new LinkedHashMap<>(doc.source);
        if (partial != null) {
            // The merge replaces top-level fields only, unlike Elasticsearch, which merges nested
            // objects field by field; a "script" or "upsert" in the body is ignored here.
            merged.putAll(partial);
        }
        boolean changed = !merged.equals(doc.source);
        if (changed) {
            doc.source = merged;
            doc.version++;
            doc.seqNo = seqNo.getAndIncrement();
        }
        return reply(HttpStatus.OK, result(index, id, doc, changed ? "updated" : "noop"));
    }

    @GetMapping("/{index}/_search")
    public ResponseEntity<Object> searchByGet(@PathVariable String index) {
        // The GET form ignores any request body and matches every document, whereas Elasticsearch
        // reads a query sent in a GET body.
        return search(index, "{}");
    }

    @PostMapping("/{index}/_search")
    @SuppressWarnings("unchecked")
    public ResponseEntity<Object> search(@PathVariable String index, @RequestBody(required = false) String body) {
        Map<String, Object> request = body == null || body.isEmpty() ? new LinkedHashMap<>() : parseQuietly(body);
        Map<String, Object> query = (Map<String, Object>) request.get("query");
        List<Hit> hits = new ArrayList<>();
        for (Map.Entry<String, Stored> entry : indices.getOrDefault(index, Collections.emptyMap()).entrySet()) {
            Hit hit = new Hit();
            hit.id = entry.getKey();
            hit.doc = entry.getValue();
            Double score = query == null ? Double.valueOf(1.0) : match(query, hit);
            if (score != null) {
                hit.score = score;
                hits.add(hit);
            }
        }
        hits.sort(comparator((List<Object>) request.get("sort")));
        int from = number(request.get("from"), 0);
        int size = number(request.get("size"), 10);
        Map<String, Object> highlight = (Map<String, Object>) request.get("highlight");
        List<Object> page = new ArrayList<>();
        double maxScore = 0;
        for (Hit hit : hits) {
            maxScore = Math.max(maxScore, hit.score);
        }
        for (Hit hit : hits.subList(Math.min(from, hits.size()), Math.min(from + size, hits.size()))) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("_index", index);
            item.put("_type", "_doc");
            item.put("_id", hit.id);
            // The score is filled in even when sorting by a field, and no "sort" array is added to
            // the hit; Elasticsearch gives a null score there unless track_scores is set, and does
            // add the sort values.
            item.put("_score", hit.score);
            item.put("_source", hit.doc.source);
            if (highlight != null) {
                Map<String, Object> marked = highlight(highlight, hit);
                if (!marked.isEmpty()) {
                    item.put("highlight", marked);
                }
            }
            page.add(item);
        }
        Map<String, Object> total = new LinkedHashMap<>();
        total.put("value", hits.size());
        // The count is always exact and marked "eq", while Elasticsearch by default stops counting
        // at 10,000 and then reports "gte".
        total.put("relation", "eq");
        Map<String, Object> hitsBody = new LinkedHashMap<>();
        hitsBody.put("total", total);
        hitsBody.put("max_score", maxScore);
        hitsBody.put("hits", page);
        Map<String, Object> shards = new LinkedHashMap<>();
        shards.put("total", 1);
        shards.put("successful", 1);
        shards.put("skipped", 0);
        shards.put("failed", 0);
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("took", 1);
        reply.put("timed_out", false);
        reply.put("_shards", shards);
        reply.put("hits", hitsBody);
        return reply(HttpStatus.OK, reply);
    }

    // ---- queries: the score when the document matches, null when it does not

    @SuppressWarnings("unchecked")
    private Double match(Map<String, Object> query, Hit hit) {
        Map.Entry<String, Object> clause = query.entrySet().iterator().next();
        Map<String, Object> body = (Map<String, Object>) clause.getValue();
        switch (clause.getKey()) {
            case "bool":
                return bool(body, hit);
            case "match_all":
                return 1.0;
            case "multi_match":
                // The "type", "operator" and "fuzziness" of multi_match are ignored, and the score
                // is boost times query words found (2 words in a field boosted 5.0 give 10.0), not
                // the relevance score Elasticsearch computes.
                return text(String.valueOf(body.get("query")), fields((List<Object>) body.get("fields")), hit);
            case "match": {
                Map.Entry<String, Object> field = body.entrySet().iterator().next();
                Object value = field.getValue() instanceof Map ? ((Map<String, Object>) field.getValue()).get("query") : field.getValue();
                return text(String.valueOf(value), Collections.singletonMap(field.getKey(), 1.0), hit);
            }
            case "term": {
                Map.Entry<String, Object> field = body.entrySet().iterator().next();
                Object value = field.getValue() instanceof Map ? ((Map<String, Object>) field.getValue()).get("value") : field.getValue();
                // The whole stored value is compared as a string, so a term "quick" misses a text
                // field holding "Quick fox", which Elasticsearch would match through its analyzed
                // tokens.
                return values(hit.doc.source, field.getKey()).stream().anyMatch(v -> String.valueOf(v).equals(String.valueOf(value))) ? 1.0 : null;
            }
            case "terms": {
                Map.Entry<String, Object> field = body.entrySet().stream().filter(e -> e.getValue() instanceof List).findFirst().orElse(null);
                if (field == null) {
                    return null;
                }
                Set<String> wanted = new LinkedHashSet<>();
                ((List<Object>) field.getValue()).forEach(v -> wanted.add(String.valueOf(v)));
                return values(hit.doc.source, field.getKey()).stream().anyMatch(v -> wanted.contains(String.valueOf(v))) ? 1.0 : null;
            }
            case "range":
                return range(body, hit) ? 1.0 : null;
            default:
                // Elasticsearch answers an unknown query type with a 400 parsing error, while this
                // throws.
                throw new IllegalArgumentException("query [" + clause.getKey() + "] is not served by the stand-in");
        }
    }

    @SuppressWarnings("unchecked")
    private Double bool(Map<String, Object> body, Hit hit) {
        double score = 0;
        List<Object> must = list(body.get("must"));
        List<Object> filter = list(body.get("filter"));
        List<Object> should = list(body.get("should"));
        for (Object clause : must) {
            Double s = match((Map<String, Object>) clause, hit);
            if (s == null) {
                return null;
            }
            score += s;
        }
        for (Object clause : filter) {
            if (match((Map<String, Object>) clause, hit) == null) {
                return null;
            }
        }
        for (Object clause : list(body.get("must_not"))) {
            if (match((Map<String, Object>) clause, hit) != null) {
                return null;
            }
        }
        // A percentage is read as a count here, so "75%" asks for 75 matching should clauses,
        // where Elasticsearch takes 75 percent of them.
        int minimum = body.get("minimum_should_match") != null ? number(body.get("minimum_should_match"), 1)
                : (must.isEmpty() && filter.isEmpty() && !should.isEmpty() ? 1 : 0);
        int matched = 0;
        for (Object clause : should) {
            Double s = match((Map<String, Object>) clause, hit);
            if (s != null) {
                matched++;
                score += s;
            }
        }
        if (matched < minimum) {
            return null;
        }
        // A bool with only filter clauses scores 1.0 here, while Elasticsearch gives such matches
        // a score of 0.
        return must.isEmpty() && matched == 0 ? 1.0 : score;
    }

    /** the words of the query found in the fields (any word matches); score = best field: boost x words found */
    private Double text(String queryText, Map<String, Double> fields, Hit hit) {
        List<String> words = words(queryText);
        Double best = null;
        for (Map.Entry<String, Double> field : fields.entrySet()) {
            String name = field.getKey();
            int found = 0;
            if (name.endsWith(".keyword")) {
                String base = name.substring(0, name.length() - ".keyword".length());
                for (Object v : values(hit.doc.source, base)) {
                    if (String.valueOf(v).equals(queryText)) {
                        found = 1;
                    }
                }
            } else {
                Set<String> inField = new LinkedHashSet<>();
                for (Object v : values(hit.doc.source, name)) {
                    inField.addAll(words(String.valueOf(v)));
                }
                for (String word : words) {
                    if (inField.contains(word)) {
                        found++;
                        hit.words.computeIfAbsent(name, k -> new LinkedHashSet<>()).add(word);
                    }
                }
            }
            if (found > 0) {
                double score = found * field.getValue();
                best = best == null ? score : Math.max(best, score);
            }
        }
        return best;
    }

    @SuppressWarnings("unchecked")
    private boolean range(Map<String, Object> body, Hit hit) {
        Map.Entry<String, Object> field = body.entrySet().iterator().next();
        Map<String, Object> bounds = (Map<String, Object>) field.getValue();
        // Any "time_zone" is ignored and dates are read as UTC; date math such as "now-1d" does
        // not parse, so that bound is dropped and every document passes it, while Elasticsearch
        // evaluates it.
        String format = (String) bounds.get("format");
        for (Object value : values(hit.doc.source, field.getKey())) {
            Double v = toNumber(value, format);
            if (v == null) {
                continue;
            }
            if (within(v, bounds.get("from"), !Boolean.FALSE.equals(bounds.get("include_lower")), format, true)
                    && within(v, bounds.get("to"), !Boolean.FALSE.equals(bounds.get("include_upper")), format, false)
                    && within(v, bounds.get("gte"), true, format, true) && within(v, bounds.get("gt"), false, format, true)
                    && within(v, bounds.get("lte"), true, format, false) && within(v, bounds.get("lt"), false, format, false)) {
                return true;
            }
        }
        return false;
    }

    private static boolean within(double value, Object bound, boolean inclusive, String format, boolean lower) {
        Double b = bound == null ? null : toNumber(bound, format);
        if (b == null) {
            return true;
        }
        int c = Double.compare(value, b);
        return lower ? (inclusive ? c >= 0 : c > 0) : (inclusive ? c <= 0 : c < 0);
    }

    /** numbers as they are, dates (as the format gives, UTC like the server) as epoch milliseconds */
    private static Double toNumber(Object value, String format) {
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        String text = String.valueOf(value);
        try {
            return Double.valueOf(text);
        } catch (NumberFormatException e) {
            // a date
        }
        for (String pattern : new String[] {format, "yyyy-MM-dd'T'HH:mm:ss.SSSX", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"}) {
            if (pattern == null) {
                continue;
            }
            try {
                SimpleDateFormat parser = new SimpleDateFormat(pattern);
                parser.setTimeZone(TimeZone.getTimeZone("UTC"));
                return (double) parser.parse(text).getTime();
            } catch (ParseException e) {
                // next pattern
            }
        }
        return null;
    }

    // ---- highlight: the queried words of each field wrapped in the tags

    @SuppressWarnings("unchecked")
    private Map<String, Object> highlight(Map<String, Object> highlight, Hit hit) {
        String pre = first(highlight.get("pre_tags"), "<em>");
        String post = first(highlight.get("post_tags"), "</em>");
        Object fragments = highlight.get("number_of_fragments");
        Map<String, Object> marked = new LinkedHashMap<>();
        Map<String, Object> fields = (Map<String, Object>) highlight.getOrDefault("fields", Collections.emptyMap());
        for (String field : fields.keySet()) {
            Set<String> words = hit.words.get(field);
            Object value = hit.doc.source.get(field);
            if (words == null || !(value instanceof String)) {
                continue;
            }
            String text = (String) value;
            StringBuilder out = new StringBuilder();
            int firstHit = -1;
            int i = 0;
            while (i < text.length()) {
                int end = wordEnd(text, i);
                String word = text.substring(i, end).toLowerCase();
                if (end > i && words.contains(word)) {
                    if (firstHit < 0) {
                        firstHit = out.length();
                    }
                    out.append(pre).append(text, i, end).append(post);
                    i = end;
                } else {
                    out.append(text, i, Math.max(end, i + 1));
                    i = Math.max(end, i + 1);
                }
            }
            String result = out.toString();
            // Only one fragment is returned: the whole text, or the text from 20 characters before
            // the first hit to its end, while Elasticsearch by default cuts up to 5 fragments of
            // about 100 characters each.
            if (!Integer.valueOf(0).equals(fragments) && result.length() > 100 + pre.length() + post.length() && firstHit > 0) {
                result = result.substring(Math.max(0, firstHit - 20));
            }
            marked.put(field, Collections.singletonList(result));
        }
        return marked;
    }

    // ---- sorting

    @SuppressWarnings("unchecked")
    private static Comparator<Hit> comparator(List<Object> sort) {
        Comparator<Hit> result = (a, b) -> 0;
        if (sort == null) {
            return result.thenComparing((a, b) -> Double.compare(b.score, a.score));
        }
        for (Object item : sort) {
            String field;
            boolean desc;
            if (item instanceof String) {
                field = (String) item;
                desc = "_score".equals(field);
            } else {
                Map.Entry<String, Object> entry = ((Map<String, Object>) item).entrySet().iterator().next();
                field = entry.getKey();
                Object order = entry.getValue() instanceof Map ? ((Map<String, Object>) entry.getValue()).get("order") : entry.getValue();
                desc = "desc".equals(order);
            }
            Comparator<Hit> next = "_score".equals(field)
                    ? (a, b) -> Double.compare(a.score, b.score)
                    : (a, b) -> compareValues(a.doc.source.get(field), b.doc.source.get(field));
            result = result.thenComparing(desc ? next.reversed() : next);
        }
        return result;
    }

    private static int compareValues(Object a, Object b) {
        if (a == null || b == null) {
            // A missing value sorts first ascending and last descending, whereas Elasticsearch
            // puts missing values last in both orders by default.
            return a == null ? (b == null ? 0 : -1) : 1;
        }
        if (a instanceof Number && b instanceof Number) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        return String.valueOf(a).compareTo(String.valueOf(b));
    }

    // ---- helpers

    /** the words of a text: letters and digits in a row, each CJK character alone, lower case */
    static List<String> words(String text) {
        List<String> words = new ArrayList<>();
        int i = 0;
        while (i < text.length()) {
            int end = wordEnd(text, i);
            if (end > i) {
                words.add(text.substring(i, end).toLowerCase());
                i = end;
            } else {
                i++;
            }
        }
        return words;
    }

    /** the end of the word starting at i (i itself when no word starts there) */
    private static int wordEnd(String text, int i) {
        char c = text.charAt(i);
        if (isCjk(c)) {
            return i + 1;
        }
        int end = i;
        while (end < text.length() && Character.isLetterOrDigit(text.charAt(end)) && !isCjk(text.charAt(end))) {
            end++;
        }
        return end;
    }

    private static boolean isCjk(char c) {
        Character.UnicodeScript script = Character.UnicodeScript.of(c);
        return script == Character.UnicodeScript.HAN || script == Character.UnicodeScript.HIRAGANA
                || script == Character.UnicodeScript.KATAKANA || script == Character.UnicodeScript.HANGUL;
    }

    /** the values of a field of the document (a list gives its elements) */
    private static List<Object> values(Map<String, Object> source, String field) {
        String name = field.endsWith(".keyword") ? field.substring(0, field.length() - ".keyword".length()) : field;
        Object value = source.get(name);
        if (value == null) {
            return Collections.emptyList();
        }
        return value instanceof Collection ? new ArrayList<>((Collection<?>) value) : Collections.singletonList(value);
    }

    /** "title^5.0" -> title: 5.0 */
    private static Map<String, Double> fields(List<Object> list) {
        Map<String, Double> fields = new LinkedHashMap<>();
        for (Object item : list == null ? Collections.emptyList() : list) {
            String text = String.valueOf(item);
            int at = text.indexOf('^');
            fields.put(at < 0 ? text : text.substring(0, at), at < 0 ? 1.0 : Double.parseDouble(text.substring(at + 1)));
        }
        return fields;
    }

    @SuppressWarnings("unchecked")
    private static List<Object> list(Object value) {
        if (value == null) {
            return Collections.emptyList();
        }
        return value instanceof List ? (List<Object>) value : Collections.singletonList(value);
    }

    private static String first(Object tags, String otherwise) {
        return tags instanceof List && !((List<?>) tags).isEmpty() ? String.valueOf(((List<?>) tags).get(0)) : otherwise;
    }

    private static int number(Object value, int otherwise) {
        if (value == null) {
            return otherwise;
        }
        return value instanceof Number ? ((Number) value).intValue() : Integer.parseInt(String.valueOf(value).replace("%", ""));
    }

    private static Map<String, Object> result(String index, String id, Stored doc, String result) {
        Map<String, Object> shards = new LinkedHashMap<>();
        shards.put("total", 1);
        shards.put("successful", 1);
        shards.put("failed", 0);
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("_index", index);
        body.put("_type", "_doc");
        body.put("_id", id);
        body.put("_version", doc.version);
        body.put("result", result);
        body.put("_shards", shards);
        body.put("_seq_no", doc.seqNo);
        body.put("_primary_term", 1);
        return body;
    }

    private static Map<String, Object> parse(String body) throws IOException {
        return JSON.readValue(body, new TypeReference<LinkedHashMap<String, Object>>() { });
    }

    private static Map<String, Object> parseQuietly(String body) {
        try {
            return parse(body);
        } catch (IOException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** the client accepts only answers that name the product in this header */
    private static ResponseEntity<Object> reply(HttpStatus status, Object body) {
        return ResponseEntity.status(status).header("X-Elastic-Product", "Elasticsearch")
                .contentType(MediaType.APPLICATION_JSON).body(body);
    }
}

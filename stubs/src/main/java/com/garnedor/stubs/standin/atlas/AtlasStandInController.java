/*
 * Stand-in for the outside knowledge-graph service (not served by any registry) that the graph part calls
 * over HTTP (setting crm.request-graph-rebuild-url, e.g. http://127.0.0.1:PORT/stand-in/atlas/graph/rebuild).
 * The CRM writes its graph tables into the graph database (data source "graph") and then calls
 * /graph/rebuild: the stand-in reads those tables, keeps the nodes and relations in memory (one version per
 * rebuild) and answers the tree, config, list and default-graph queries from them.
 */
package com.garnedor.stubs.standin.atlas;

import com.baomidou.dynamic.datasource.annotation.DS;
import com.garnedor.hussar.platform.core.base.apiresult.ApiResponse;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;
import java.util.function.Predicate;
import java.util.stream.Collectors;

@RestController
@RequestMapping("/stand-in/atlas")
public class AtlasStandInController {

    static final String CLIENT = "Client";
    static final String BUSINESS = "Business";
    static final String PRODUCT = "Product";
    static final String SALES_PERSON = "sales_persion";
    static final String CONTACT = "Contact";
    /** customer stages of a won opportunity */
    static final List<String> WON_STAGES = Arrays.asList("6", "9223372036854775801");

    /** one node: its tag, id, name and properties (names as the CRM shows them) */
    static class Node {
        final String tag;
        final String id;
        final String name;
        final Map<String, Object> props = new LinkedHashMap<>();

        Node(String tag, Object id, Object name) {
            this.tag = tag;
            this.id = String.valueOf(id);
            this.name = name == null ? "" : name.toString();
        }

        Object prop(String key) {
            return props.get(key);
        }
    }

    /** one relation between two nodes */
    static class Relation {
        final String type;
        final Node from;
        final Node to;

        Relation(String type, Node from, Node to) {
            this.type = type;
            this.from = from;
            this.to = to;
        }
    }

    /** one built graph */
    static class Graph {
        int version;
        LocalDateTime buildTime;
        final Map<String, Node> nodes = new LinkedHashMap<>();
        final List<Relation> relations = new ArrayList<>();

        Node node(String tag, String id) {
            return nodes.get(tag + ":" + id);
        }

        void add(Node node) {
            nodes.put(node.tag + ":" + node.id, node);
        }

        void relate(String type, Node from, Node to) {
            if (from != null && to != null) {
                relations.add(new Relation(type, from, to));
            }
        }

        /** the nodes a relation of this type leads to from the node (or from it back, reverse) */
        List<Node> next(Node node, String type, boolean reverse) {
            List<Node> result = new ArrayList<>();
            for (Relation r : relations) {
                if (r.type.equals(type) && (reverse ? r.to : r.from) == node) {
                    Node other = reverse ? r.from : r.to;
                    if (!result.contains(other)) {
                        result.add(other);
                    }
                }
            }
            return result;
        }

        Map<String, Object> summary() {
            Map<String, Object> map = new LinkedHashMap<>();
            map.put("version", String.valueOf(version));
            map.put("buildTime", buildTime.toString());
            map.put("nodeCount", nodes.size());
            map.put("relationCount", relations.size());
            return map;
        }
    }

    private final JdbcTemplate jdbc;

    /** every version built so far, the current one last */
    private final List<Graph> versions = new ArrayList<>();

    public AtlasStandInController(JdbcTemplate jdbc) {
        this.jdbc = jdbc;
    }

    private synchronized Graph current() {
        return versions.isEmpty() ? null : versions.get(versions.size() - 1);
    }

    /** reads the graph tables and keeps their nodes and relations as a new version */
    @GetMapping("/graph/rebuild")
    @DS("graph")
    public ApiResponse<Object> rebuild() {
        Graph graph = new Graph();
        String live = " where (del_flag is null or del_flag = '0')";
        for (Map<String, Object> row : jdbc.queryForList("select * from crm_customer" + live)) {
            Node node = new Node(CLIENT, row.get("customer_id"), row.get("customer_name"));
            props(node, row.get("customer_id"), row.get("charge_person_id"), row.get("own_department"));
            node.props.put("客户性质", text(row.get("customer_attribute")));
            node.props.put("省份", text(row.get("province")));
            node.props.put("行业", text(row.get("trade")));
            node.props.put("标签", text(row.get("label_id")));
            node.props.put("智能标签", text(row.get("ai_tags")));
            graph.add(node);
        }
        for (Map<String, Object> row : jdbc.queryForList("select * from crm_product" + live)) {
            Node node = new Node(PRODUCT, row.get("product_id"), row.get("product_name"));
            props(node, row.get("product_id"), row.get("product_manager"), row.get("own_department"));
            graph.add(node);
        }
        for (Map<String, Object> row : jdbc.queryForList("select * from crm_sales_person")) {
            Node node = new Node(SALES_PERSON, row.get("id"), row.get("user_name"));
            props(node, row.get("id"), row.get("user_id"), row.get("department_id"));
            node.props.put("类型", text(row.get("sales_person_type")));
            graph.add(node);
        }
        for (Map<String, Object> row : jdbc.queryForList("select * from crm_opportunity" + live)) {
            Node node = new Node(BUSINESS, row.get("opportunity_id"), row.get("opportunity_name"));
            props(node, row.get("opportunity_id"), row.get("charge_person_id"), row.get("own_department"));
            node.props.put("负责人", text(row.get("charge_person_name")));
            node.props.put("商机阶段", text(row.get("customer_stage_id")));
            node.props.put("跟进时间", text(row.get("track_time")));
            graph.add(node);
            graph.relate("customer_opportunity", graph.node(CLIENT, text(row.get("customer_id"))), node);
        }
        for (Map<String, Object> row : jdbc.queryForList("select * from crm_contact" + live)) {
            Node node = new Node(CONTACT, row.get("contact_id"), row.get("contact_name"));
            props(node, row.get("contact_id"), row.get("charge_person_id"), row.get("own_department"));
            graph.add(node);
            graph.relate("customer_contact", graph.node(CLIENT, text(row.get("customer_id"))), node);
        }
        for (Map<String, Object> row : jdbc.queryForList("select * from crm_opportunity_product" + live)) {
            graph.relate("opportunity_product", graph.node(BUSINESS, text(row.get("opportunity_id"))),
                    graph.node(PRODUCT, text(row.get("product_id"))));
        }
        // a sales person charges the customers, opportunities and contacts whose charge person they are
        for (Node person : new ArrayList<>(graph.nodes.values())) {
            if (SALES_PERSON.equals(person.tag) && !"".equals(person.prop("负责人ID"))) {
                for (Node node : new ArrayList<>(graph.nodes.values())) {
                    if (!SALES_PERSON.equals(node.tag) && !PRODUCT.equals(node.tag)
                            && person.prop("负责人ID").equals(node.prop("负责人ID"))) {
                        graph.relate("charge", person, node);
                    }
                }
            }
        }
        synchronized (this) {
            graph.version = versions.size() + 1;
            graph.buildTime = LocalDateTime.now();
            versions.add(graph);
        }
        return ApiResponse.success("图谱构建完成，版本" + graph.version + "：节点" + graph.nodes.size() + "个，关系"
                + graph.relations.size() + "条");
    }

    /** the tree around one node of the current graph, shaped by the node's tag */
    @GetMapping("/nebulaQuery/getTreePathByNode")
    public ApiResponse<Object> getTreePathByNode(@RequestParam("id") String id, @RequestParam("tag") String tag) {
        Graph graph = current();
        Map<String, Object> tree = new LinkedHashMap<>();
        if (graph != null) {
            tree = tree(graph, id, tag);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("datas", tree);
        return ApiResponse.success(data);
    }

    /** whether the user has a default graph: the user is a sales person of the current graph */
    @GetMapping("/graph/checkDefaultGraph")
    public ApiResponse<Object> checkDefaultGraph(@RequestParam("userId") String userId) {
        Graph graph = current();
        Map<String, Object> data = new LinkedHashMap<>();
        Node person = graph == null ? null : graph.nodes.values().stream()
                .filter(n -> SALES_PERSON.equals(n.tag) && userId.equals(n.prop("负责人ID"))).findFirst().orElse(null);
        data.put("exists", person != null);
        if (person != null) {
            data.put("id", person.id);
            data.put("tag", person.tag);
            data.put("name", person.name);
        }
        return ApiResponse.success(data);
    }

    /** the current graph: its version and how many nodes of each tag and relations of each type it holds */
    @GetMapping("/globalConfig/getCurrentConfig")
    public ApiResponse<Object> getCurrentConfig() {
        Graph graph = current();
        if (graph == null) {
            return ApiResponse.fail("图谱尚未构建");
        }
        Map<String, Object> data = graph.summary();
        data.put("nodeTags", graph.nodes.values().stream()
                .collect(Collectors.groupingBy(n -> n.tag, TreeMap::new, Collectors.counting())));
        data.put("relationTypes", graph.relations.stream()
                .collect(Collectors.groupingBy(r -> r.type, TreeMap::new, Collectors.counting())));
        return ApiResponse.success(data);
    }

    /** the built versions whose version number contains the given text (all for an empty one) */
    @GetMapping("/nebulaQuery/list")
    public ApiResponse<Object> list(@RequestParam(value = "version", required = false) String version) {
        List<Map<String, Object>> list = new ArrayList<>();
        synchronized (this) {
            for (Graph graph : versions) {
                if (version == null || version.isEmpty() || String.valueOf(graph.version).contains(version)) {
                    list.add(graph.summary());
                }
            }
        }
        return ApiResponse.success(list);
    }

    private Map<String, Object> tree(Graph graph, String id, String tag) {
        if ("opportunityCharge".equals(tag)) {
            // an opportunity charge person (user id): the customers and opportunities of their opportunities
            List<Node> opportunities = graph.nodes.values().stream()
                    .filter(n -> BUSINESS.equals(n.tag) && id.equals(n.prop("负责人ID"))).collect(Collectors.toList());
            if (opportunities.isEmpty()) {
                return new LinkedHashMap<>();
            }
            List<Node> customers = new ArrayList<>();
            opportunities.forEach(o -> graph.next(o, "customer_opportunity", true).stream()
                    .filter(c -> !customers.contains(c)).forEach(customers::add));
            Map<String, Object> root = group(String.valueOf(opportunities.get(0).prop("负责人")), "商机负责人");
            root.put("children", Arrays.asList(group("客户", "客户", leaves(customers)),
                    group("商机", "商机", leaves(opportunities))));
            return root;
        }
        Node node = graph.node(tag, id);
        if (node == null) {
            return new LinkedHashMap<>();
        }
        Map<String, Object> root = leaf(node);
        List<Map<String, Object>> children = new ArrayList<>();
        switch (tag) {
            case CLIENT:
                // the products this customer's opportunities hold, each with the other customers holding it
                for (Node product : productsOf(graph, graph.next(node, "customer_opportunity", false))) {
                    List<Node> others = customersOf(graph, product);
                    others.remove(node);
                    children.add(productNode(product, Collections.singletonList(group("客户", null, leaves(others)))));
                }
                children.add(group("商机", "商机", leaves(graph.next(node, "customer_opportunity", false))));
                children.add(group("联系人", "联系人", leaves(graph.next(node, "customer_contact", false))));
                break;
            case BUSINESS:
                for (Node product : graph.next(node, "opportunity_product", false)) {
                    children.add(productNode(product, Collections.singletonList(
                            group("客户", null, leaves(customersOf(graph, product))))));
                }
                for (Node person : graph.next(node, "charge", true)) {
                    List<Node> charged = graph.next(person, "charge", false);
                    Map<String, Object> personNode = leaf(person);
                    personNode.put("children", Arrays.asList(
                            group("负责客户", "负责客户", leaves(only(charged, CLIENT))),
                            group("负责商机", "负责商机", leaves(only(charged, BUSINESS)))));
                    children.add(personNode);
                }
                break;
            case PRODUCT:
                List<Node> opportunities = graph.next(node, "opportunity_product", true);
                List<Node> won = only(opportunities, BUSINESS).stream().filter(o -> WON_STAGES.contains(o.prop("商机阶段")))
                        .collect(Collectors.toList());
                List<Node> wonCustomers = customersOfOpportunities(graph, won);
                List<Node> otherCustomers = customersOf(graph, node);
                otherCustomers.removeAll(wonCustomers);
                children.add(group("客户", "客户", Arrays.asList(group("成交客户", null, leaves(wonCustomers)),
                        group("跟进客户", null, leaves(otherCustomers)))));
                children.add(group("商机", "商机", leaves(opportunities)));
                break;
            case SALES_PERSON:
                List<Node> charged = graph.next(node, "charge", false);
                List<Node> customers = only(charged, CLIENT);
                List<Node> dealt = customers.stream().filter(c -> graph.next(c, "customer_opportunity", false).stream()
                        .anyMatch(o -> WON_STAGES.contains(o.prop("商机阶段")))).collect(Collectors.toList());
                List<Node> potential = new ArrayList<>(customers);
                potential.removeAll(dealt);
                children.add(group("客户", "客户", Arrays.asList(group("成交客户", null, leaves(dealt)),
                        group("潜在客户", null, leaves(potential)))));
                List<Node> opps = only(charged, BUSINESS);
                Predicate<Node> isWon = o -> WON_STAGES.contains(o.prop("商机阶段"));
                Predicate<Node> tracked = o -> !"".equals(o.prop("跟进时间"));
                children.add(group("待跟进商机", "商机", leaves(filter(opps, isWon.negate().and(tracked.negate())))));
                children.add(group("跟进中商机", "商机", leaves(filter(opps, isWon.negate().and(tracked)))));
                children.add(group("成交商机", "商机", leaves(filter(opps, isWon))));
                children.add(group("联系人", "联系人", leaves(only(charged, CONTACT))));
                break;
            default:
                // any other node: its neighbours, grouped by their tag
                Map<String, List<Node>> byTag = new TreeMap<>();
                for (Relation r : graph.relations) {
                    Node other = r.from == node ? r.to : r.to == node ? r.from : null;
                    if (other != null && !byTag.computeIfAbsent(other.tag, t -> new ArrayList<>()).contains(other)) {
                        byTag.get(other.tag).add(other);
                    }
                }
                byTag.forEach((t, nodes) -> children.add(group(t, t, leaves(nodes))));
        }
        root.put("children", children);
        return root;
    }

    private static void props(Node node, Object id, Object chargePersonId, Object department) {
        node.props.put("ID", text(id));
        node.props.put("负责人ID", text(chargePersonId));
        node.props.put("所属部门", text(department));
    }

    private static String text(Object value) {
        return value == null ? "" : value.toString();
    }

    private static List<Node> only(List<Node> nodes, String tag) {
        return filter(nodes, n -> tag.equals(n.tag));
    }

    private static List<Node> filter(List<Node> nodes, Predicate<Node> test) {
        return nodes.stream().filter(test).collect(Collectors.toList());
    }

    private static List<Node> productsOf(Graph graph, List<Node> opportunities) {
        List<Node> products = new ArrayList<>();
        for (Node opportunity : opportunities) {
            graph.next(opportunity, "opportunity_product", false).stream()
                    .filter(p -> !products.contains(p)).forEach(products::add);
        }
        return products;
    }

    /** the customers whose opportunities hold the product */
    private static List<Node> customersOf(Graph graph, Node product) {
        return customersOfOpportunities(graph, graph.next(product, "opportunity_product", true));
    }

    private static List<Node> customersOfOpportunities(Graph graph, List<Node> opportunities) {
        List<Node> customers = new ArrayList<>();
        for (Node opportunity : opportunities) {
            graph.next(opportunity, "customer_opportunity", true).stream()
                    .filter(c -> !customers.contains(c)).forEach(customers::add);
        }
        return customers;
    }

    private static Map<String, Object> productNode(Node product, List<Map<String, Object>> children) {
        Map<String, Object> map = leaf(product);
        map.put("nodeType", "产品");
        map.put("children", children);
        return map;
    }

    /** a node as the tree shows it: id, tag, label and its properties, one map per property */
    private static Map<String, Object> leaf(Node node) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("id", node.id);
        map.put("tag", node.tag);
        map.put("label", node.name);
        map.put("nodeType", nodeType(node.tag));
        map.put("properties", node.props.entrySet().stream()
                .map(e -> Collections.singletonMap(e.getKey(), e.getValue())).collect(Collectors.toList()));
        return map;
    }

    private static List<Map<String, Object>> leaves(List<Node> nodes) {
        return nodes.stream().filter(Objects::nonNull).map(AtlasStandInController::leaf).collect(Collectors.toList());
    }

    private static String nodeType(String tag) {
        switch (tag) {
            case CLIENT:
                return "客户";
            case BUSINESS:
                return "商机";
            case PRODUCT:
                return "产品";
            case SALES_PERSON:
                return "销售人员";
            case CONTACT:
                return "联系人";
            default:
                return tag;
        }
    }

    private static Map<String, Object> group(String label, String nodeType) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("label", label);
        if (nodeType != null) {
            map.put("nodeType", nodeType);
        }
        return map;
    }

    private static Map<String, Object> group(String label, String nodeType, List<?> children) {
        Map<String, Object> map = group(label, nodeType);
        map.put("children", children);
        return map;
    }
}

/*
 * The knowledge base's plain pages. A list page fills its table from a controller's list answer
 * ({count, data: [rows]}), one column per th with a data-field, and links each row to the edit page;
 * a form page loads the row of ?id= from the detail answer and saves through addItem or editItem.
 */
function listPage(listUrl, fixed, editUrl, deleteUrl) {
    var filter = document.getElementById('filter');
    var table = document.getElementById('list');
    var fields = Array.from(table.tHead.rows[0].cells, function (th) { return th.dataset.field; });
    var paging = document.createElement('p');
    paging.innerHTML = '共 <span class="count"></span> 条 <button class="prev">上一页</button> <button class="next">下一页</button>';
    table.after(paging);
    var page = 1, limit = 20, count = 0;

    function load() {
        var query = new URLSearchParams(new FormData(filter));
        Object.keys(fixed).forEach(function (name) { query.set(name, fixed[name]); });
        query.set('page', page);
        query.set('limit', limit);
        fetch(listUrl + '?' + query).then(function (r) { return r.json(); }).then(function (answer) {
            var body = table.tBodies[0];
            body.innerHTML = '';
            answer.data.forEach(function (row) {
                var tr = body.insertRow();
                fields.forEach(function (field) {
                    tr.insertCell().textContent = field && row[field] != null ? row[field] : '';
                });
                var actions = tr.cells[tr.cells.length - 1];
                var edit = document.createElement('a');
                edit.href = editUrl + '?id=' + encodeURIComponent(row.id);
                edit.textContent = '编辑';
                var remove = document.createElement('button');
                remove.textContent = '删除';
                remove.onclick = function () {
                    fetch(deleteUrl, {method: 'POST', body: new URLSearchParams({id: row.id})}).then(load);
                };
                actions.append(edit, ' ', remove);
            });
            count = answer.count;
            paging.querySelector('.count').textContent = count;
        });
    }

    filter.onsubmit = function (event) { event.preventDefault(); page = 1; load(); };
    paging.querySelector('.prev').onclick = function () { if (page > 1) { page--; load(); } };
    paging.querySelector('.next').onclick = function () { if (page * limit < count) { page++; load(); } };
    load();
}

function formPage(saveUrl, detailUrl) {
    var form = document.getElementById('item');
    var result = document.getElementById('result');
    if (detailUrl) {
        var id = new URLSearchParams(location.search).get('id') || '';
        fetch(detailUrl + '?id=' + encodeURIComponent(id)).then(function (r) { return r.json(); }).then(function (answer) {
            Object.keys(answer.data || {}).forEach(function (name) {
                var input = form.elements.namedItem(name);
                if (input && answer.data[name] != null) {
                    input.value = answer.data[name];
                }
            });
        });
    }
    form.onsubmit = function (event) {
        event.preventDefault();
        fetch(saveUrl, {method: 'POST', body: new URLSearchParams(new FormData(form))})
            .then(function (r) { return r.json(); })
            .then(function (answer) { result.textContent = answer.success ? '已保存' : answer.message; });
    };
}

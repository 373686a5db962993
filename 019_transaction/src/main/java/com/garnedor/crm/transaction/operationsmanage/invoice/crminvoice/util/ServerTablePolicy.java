/*
 * Fills a Word table with rows from a ServerTableData and merges cells whose text matches. The
 * template row at laborsStartRow is removed, and one new row per data row is inserted at that
 * index. A row whose first two cells hold the same text has those cells merged sideways and is
 * made bold. Then, for each column index in colArr, ConsecutiveDoublesUtil finds runs of equal
 * adjacent text, and those cells are merged downwards. Configuration comes from the constructor
 * and the two setters, and it must be in place before render runs.
 */
package com.garnedor.crm.transaction.operationsmanage.invoice.crminvoice.util;

import com.deepoove.poi.data.CellRenderData;
import com.deepoove.poi.data.ParagraphRenderData;
import com.deepoove.poi.data.RenderData;
import com.deepoove.poi.data.RowRenderData;
import com.deepoove.poi.policy.DynamicTableRenderPolicy;
import com.deepoove.poi.policy.TableRenderPolicy;
import com.deepoove.poi.util.TableTools;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.poi.xwpf.usermodel.XWPFRun;
import org.apache.poi.xwpf.usermodel.XWPFTable;
import org.apache.poi.xwpf.usermodel.XWPFTableCell;
import org.apache.poi.xwpf.usermodel.XWPFTableRow;

/**
 * 导出合同模板  合并相邻两行的表格
 */
public class ServerTablePolicy extends DynamicTableRenderPolicy {

    /**
     * Table row index of the template row; data rows take its place starting at this index.
     */
    private final int laborsStartRow;

    /**
     * Number of cells created in each inserted row before the row data is rendered into it.
     */
    private final int headerColumnIndex;

    /**
     * Column indexes that get vertical merging; render loops over this list directly, so it must
     * be set before render is called with a non-empty row list.
     */
    private List<Integer> colArr;

    //行高
    private int height = 250;

    public ServerTablePolicy(int laborsStartRow, int headerColumnIndex) {
        this.laborsStartRow = laborsStartRow;
        this.headerColumnIndex = headerColumnIndex;
    }


    public void setColArr(List<Integer> colArr) {
        this.colArr = colArr;
    }

    /**
     * Passed to setHeight of every inserted row; 250 unless changed before render.
     */
    public void setHeight(int height) {
        this.height = height;
    }

    @Override
    public void render(XWPFTable xwpfTable, Object tableData) throws Exception {
        // With no data the template row is left in place and nothing is merged.
        if (null == tableData) {
            return;
        }
        // tableData must be a ServerTableData, or the cast throws ClassCastException.
        ServerTableData serverTableData = (ServerTableData) tableData;
        List<RowRenderData> serverDataList = serverTableData.getServerDataList();
        if (CollectionUtils.isNotEmpty(serverDataList)) {

            // 删除表格模板行
            xwpfTable.removeRow(laborsStartRow);
            // Rows are inserted in reverse, each at laborsStartRow, so each insert pushes the
            // earlier ones down. With rows r0,r1,r2, inserting r2, then r1, then r0 leaves r0 at
            // laborsStartRow and r2 two rows below, which is list order.
            for (int i = serverDataList.size() - 1; i >= 0; i--) {
                XWPFTableRow newRow = xwpfTable.insertNewTableRow(laborsStartRow);
                newRow.setHeight(height);
                for (int j = 0; j < headerColumnIndex; j++) {
                    newRow.createCell();
                }
                int fromCol = 0;
                int toCol = 1;
                // Each data row needs at least two cells, each with at least one paragraph that
                // has content; otherwise the get calls throw IndexOutOfBoundsException.
                String typeNameData = ((RenderData) ((ParagraphRenderData) ((CellRenderData) serverDataList.get(i)
                        .getCells().get(fromCol)).getParagraphs().get(0)).getContents().get(0)).toString();
                String nextTypeNameData = ((RenderData) ((ParagraphRenderData) ((CellRenderData) serverDataList.get(i)
                        .getCells().get(toCol)).getParagraphs().get(0)).getContents().get(0)).toString();
                TableRenderPolicy.Helper.renderRow(newRow, serverDataList.get(i));
                boolean equals = typeNameData.equals(nextTypeNameData);
                // The row just inserted is at laborsStartRow, so the merge uses that index and not
                // i.
                if (equals) {
                    //合并第一个单元格和它右边的一个单元格
                    TableTools.mergeCellsHorizonal(xwpfTable, laborsStartRow, fromCol, toCol);

                    //合并后将该行所有单元格的文字加粗
                    for (int k = 0; k < newRow.getTableCells().size(); k++) {
                        XWPFTableCell tableCell = newRow.getTableCells().get(k);
                        // Only runs in the first paragraph of each cell are set bold.
                        List<XWPFRun> runs = tableCell.getParagraphArray(0).getRuns();
                        for (XWPFRun run1 : runs) {
                            run1.setBold(true);
                        }
                    }
                }
            }

            // Vertical merging runs after all rows exist, because data index i now sits at table
            // row laborsStartRow + i.
            for (Integer integer : colArr) {
                //取到字符串，将相邻相同字符的列表取出
                List<String> strings = new ArrayList<>();
                for (int i = 0; i < serverDataList.size(); i++) {
                    String typeNameData = ((RenderData) ((ParagraphRenderData) ((CellRenderData) serverDataList.get(i)
                            .getCells().get(integer)).getParagraphs().get(0)).getContents().get(0)).toString();
                    strings.add(typeNameData);
                }
                Map<String, List<List<Integer>>> result = ConsecutiveDoublesUtil.getConsecutiveDoubles(strings);

                //将result中的元素取出，并将元素中的list取出，得到其中的相同字符，再将其合并
                for (Map.Entry<String, List<List<Integer>>> entry : result.entrySet()) {
                    List<List<Integer>> value = entry.getValue();

                    // A run covers its first to last index. For example, runs [0,1,2] with
                    // laborsStartRow 1 merge table rows 1 to 3 in that column.
                    for (List<Integer> integers : value) {
                        //合并该列相邻字符相同的单元格
                        TableTools.mergeCellsVertically(xwpfTable, integer, integers.get(0) + laborsStartRow, integers.get(integers.size() - 1) + laborsStartRow);
                    }
                }
            }
        }
    }
}

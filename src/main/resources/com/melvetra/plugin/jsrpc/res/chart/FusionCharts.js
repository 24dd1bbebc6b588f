/* Stand-in for the chart script (a third-party commercial chart that cannot be had): FusionCharts(...).render(id)
   writes the chart's data-stream URL as a plain link into the element instead of drawing the chart. */
function FusionCharts(swf, id, width, height) {
  this.id = id; this.xml = null;
}
FusionCharts.prototype.setDataURL = function (url) { this.xml = url; };
FusionCharts.prototype.render = function (target) {
  var el = document.getElementById(target);
  if (el) el.innerHTML = '<a href="' + this.xml + '">' + this.id + '</a>';
};
